package me.LanroTec.VillagerTutorial;

import static org.junit.Assert.*;

import java.io.*;
import java.util.Scanner;

import org.junit.*;
import org.junit.rules.TemporaryFolder;
import org.yaml.snakeyaml.Yaml;

public class VillagerTutorialTest {
	
	private static final String BAR = "[alex] ===================================================\n", MESSAGES = "Messages=[This is an example!, You can add multiple messages this way!]";
	
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	
	// The console server, run in the test's folder with these lines typed: all it prints
	private String run(String... lines) throws IOException {
		Process server = new ProcessBuilder("java", "-cp", System.getProperty("java.class.path"), "org.bukkit.Server").directory(folder.getRoot()).redirectErrorStream(true).start();
		server.getOutputStream().write(String.join("\n", lines).getBytes());
		server.getOutputStream().close();
		return new Scanner(server.getInputStream()).useDelimiter("\\A").next();
	}
	
	@Test
	public void vtListsSubcommandsAndRefusesConsoleAndUnknownOnes() throws IOException {
		assertEquals("[console] Only players can use Villager Tutorial!\nalex joined at world 0.0 64.0 0.0\n" + BAR + "[alex] /vt (add, a) \n[alex] /vt (npc) \n" + BAR
				+ "[alex] This command does not exist! Type /vt for help.\n", run("console /vt", "alex /vt", "alex /vt foo"));
	}
	
	@Test
	public void addSavesTheSpotAsNextStop() throws IOException {
		assertTrue(run("alex move 10 64 0", "alex /vt add", "alex move 20 65 -3", "alex /vt a").endsWith("[alex] You succesfully added this location! Check the config for the messages!\n"));
		assertEquals("{Locations={World=world, 1={X=10, Y=64, Z=0, " + MESSAGES + "}, 2={X=20, Y=65, Z=-3, " + MESSAGES + "}}}",
				new Yaml().load(new FileReader(new File(folder.getRoot(), "plugins/VillagerTutorial/config.yml"))).toString());
	}
	
	@Test
	public void npcSpawnsTheTutorialVillagerOnceThereIsAStop() throws IOException {
		String out = run("alex /vt npc", "alex /vt add", "alex move 0 64 5", "alex /vt npc");
		assertTrue(out, out.contains("[alex] /vt add, a \n[alex] /vt npc \n"));
		assertTrue(out, out.endsWith("alex moved to world 0.0 64.0 5.0\nVillager spawned at world 0.0 64.0 5.0\nVillager named Tutorial at world 0.0 64.0 5.0\n"));
	}
}
