/*
 * Drives the plugin end to end: each test starts the console server in a new JVM working in a
 * temporary folder, pipes in scripted lines, and checks what it prints or the config.yml it
 * writes. Only that file carries state from one run to the next.
 */
package me.LanroTec.VillagerTutorial;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;
import java.util.Scanner;

import org.junit.*;
import org.junit.rules.TemporaryFolder;
import org.yaml.snakeyaml.Yaml;

public class VillagerTutorialTest {
	
	/**
	 * MESSAGES is how the two default stop messages print once config.yml is read back as nested
	 * maps.
	 */
	private static final String BAR = "[alex] ===================================================\n", MESSAGES = "Messages=[This is an example!, You can add multiple messages this way!]";
	/**
	 * Adds stops at 10 64 0 and 20 64 0, then spawns the tutorial villager where alex ends, 0 64
	 * 5.
	 */
	private static final String TOUR = "alex move 10 64 0\nalex /vt add\nalex move 20 64 0\nalex /vt add\nalex move 0 64 5\nalex /vt npc\n";
	
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	
	// All the console server prints in the test's folder, given these lines
	private String run(String lines) throws IOException {
		// Reuses the test classpath so the server finds the plugin and plugin.yml; stderr is
		// merged so exceptions appear in the result.
		Process server = new ProcessBuilder("java", "-cp", System.getProperty("java.class.path"), "org.bukkit.Server").directory(folder.getRoot()).redirectErrorStream(true).start();
		server.getOutputStream().write(lines.getBytes());
		// Closing stdin ends the server's read loop, so it runs onDisable and exits and the read
		// below returns.
		server.getOutputStream().close();
		return new Scanner(server.getInputStream()).useDelimiter("\\A").next();
	}
	
	private Path config() {
		return folder.getRoot().toPath().resolve("plugins/VillagerTutorial/config.yml");
	}
	
	// What who sees at the stop x 64 0, after the guide at removed 64 0 (if any) goes
	private static String stop(String who, int x, int removed) {
		String at = " world " + x + ".0 64.0 0.0\n";
		// For stop("alex", 20, 10): alex is teleported to 20 64 0 and sees three lines, the guide
		// at 10 64 0 goes, and a new one appears at 20.
		return ("@ teleported to" + at + "[@] This is an example!\n[@] You can add multiple messages this way!\n[@] Right click on me to continue!\n").replace("@", who)
				+ (removed > 0 ? "Guide removed at world " + removed + ".0 64.0 0.0\n" : "") + "Villager spawned at" + at + "Villager named Guide at" + at;
	}
	
	@Test
	public void vtListsSubcommandsAndRefusesConsoleAndUnknownOnes() throws IOException {
		assertEquals("[console] Only players can use Villager Tutorial!\nalex joined at world 0.0 64.0 0.0\n" + BAR + "[alex] /vt (add, a) \n[alex] /vt (npc) \n" + BAR
				+ "[alex] This command does not exist! Type /vt for help.\n", run("console /vt\nalex /vt\nalex /vt foo"));
	}
	
	@Test
	public void addSavesTheSpotAsNextStop() throws IOException {
		assertTrue(run("alex move 10 64 0\nalex /vt add\nalex move 20 65 -3\nalex /vt a").endsWith("[alex] You succesfully added this location! Check the config for the messages!\n"));
		assertEquals("{Locations={World=world, 1={X=10, Y=64, Z=0, " + MESSAGES + "}, 2={X=20, Y=65, Z=-3, " + MESSAGES + "}}}", new Yaml().load(new FileReader(config().toFile())).toString());
	}
	
	@Test
	public void npcSpawnsTheTutorialVillagerOnceThereIsAStopAndSavesItsSpot() throws IOException {
		String out = run("alex /vt npc\nalex /vt add\nalex move 0 64 5\nalex /vt npc");
		assertTrue(out, out.contains("[alex] /vt add, a \n[alex] /vt npc \n"));
		assertTrue(out, out.contains("alex moved to world 0.0 64.0 5.0\nVillager spawned at world 0.0 64.0 5.0\nVillager named Tutorial at world 0.0 64.0 5.0\n"));
		assertTrue(new String(Files.readAllBytes(config())).contains("NPC: {X: 0, Y: 64, Z: 5}"));
	}
	
	@Test
	public void clicksOnTheTutorialVillagerAndOnesOwnGuideLeadFromStopToStop() throws IOException {
		// Alex clicks from beside the villager, then twice beside his own guide; the third click,
		// past the last stop, prints nothing. Bob, joining at 0 64 0, is nearest the villager 5
		// blocks off, so he starts at stop 10 too.
		String out = run(TOUR + "alex move 0 64 4\nalex click\nalex click\nalex click\nalex move 30 64 0\nbob click\nbob move 20 64 1\nbob click");
		assertTrue(out, out.contains("alex moved to world 0.0 64.0 4.0\n" + stop("alex", 10, 0) + stop("alex", 20, 10) + "alex moved to world 30.0 64.0 0.0\n"
				+ "bob joined at world 0.0 64.0 0.0\n" + stop("bob", 10, 0) + "bob moved to world 20.0 64.0 1.0\n"));
	}
	
	@Test
	public void theGuideFollowsAndMovesFarFromItAreRefused() throws IOException {
		// The click leaves alex and his guide at 10 64 0, so the move to 40 passes; from 40 the
		// next one is refused until ten ticks bring the guide over.
		String out = run(TOUR + "alex click\nalex move 40 64 0\nalex move 41 64 0\ntick 10\nalex move 41 64 0");
		assertTrue(out, out.contains("alex moved to world 40.0 64.0 0.0\n[alex] Please stay with your guide!\nalex move cancelled at world 40.0 64.0 0.0\n"
				+ "Guide teleported to world 40.0 64.0 0.0\nalex moved to world 41.0 64.0 0.0\n"));
	}
	
	@Test
	public void aRestartReadsTheTourBackWithTheEditedMessages() throws IOException {
		run(TOUR + "alex move 30 64 0\nalex /vt add");
		Files.write(config(), new String(Files.readAllBytes(config())).replaceFirst("This is an example!", "Edited").getBytes());
		// The villager respawns from config on enable, before alex joins; the fourth click adds
		// nothing, and the last two lines come from onDisable.
		assertEquals("Villager spawned at world 0.0 64.0 5.0\nalex joined at world 0.0 64.0 0.0\nalex moved to world 0.0 64.0 4.0\n" + stop("alex", 10, 0).replace("This is an example!", "Edited")
				+ stop("alex", 20, 10) + stop("alex", 30, 20)
				+ "Villager removed at world 0.0 64.0 5.0\nGuide removed at world 30.0 64.0 0.0\n", run("alex move 0 64 4\nalex click\nalex click\nalex click\nalex click"));
	}
}
