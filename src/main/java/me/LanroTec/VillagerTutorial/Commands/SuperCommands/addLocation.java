/*
 * Appends the player's block position as the next tutorial stop, both to the in-memory tutorial
 * and to the config under a numbered key. It also stores two placeholder messages to be edited in
 * the config, then saves the config.
 */
package me.LanroTec.VillagerTutorial.Commands.SuperCommands;

import java.util.ArrayList;

import me.LanroTec.VillagerTutorial.Commands.CommandInfo;
import me.LanroTec.VillagerTutorial.Commands.SuperCommand;
import me.LanroTec.VillagerTutorial.Main;
import me.LanroTec.VillagerTutorial.Objects.Tutorial;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

@CommandInfo(aliases = {"add", "a"}, description = "Adds a location and message!", usage = "")
public class addLocation extends SuperCommand {

	@Override
	public void onCommand(Player player, String[] args) {
		Tutorial tutorial = Main.getTutorial();
		ArrayList<String> Locations = new ArrayList<>();
		// Add location to the tutorial
		tutorial.addLoc(player.getLocation());
		Main.setTutorial(tutorial);
		Main.getPl().getConfig().set("Locations.World", player.getLocation().getWorld().getName());
		// Add a location and a message to the config
		Locations.addAll(Main.getPl().getConfig().getConfigurationSection("Locations").getKeys(false));
		Locations.remove("NPC");
		Main.getPl().getConfig().set("Locations." + Locations.size() + ".X", player.getLocation().getBlockX());
		Main.getPl().getConfig().set("Locations." + Locations.size() + ".Y", player.getLocation().getBlockY());
		Main.getPl().getConfig().set("Locations." + Locations.size() + ".Z", player.getLocation().getBlockZ());
		// Add an array of messages
		ArrayList<String> messages = new ArrayList<>(); // Example messages
		messages.add("This is an example!");
		messages.add("You can add multiple messages this way!");
		// The same placeholder messages go into the in-memory list, so their index there matches
		// the new stop's index in Locs.
		tutorial.getMessages().add(messages.toArray(new String[messages.size()]));
		Main.getPl().getConfig().set("Locations." + Locations.size() + ".Messages", messages);
		Main.getPl().saveConfig();
		player.sendMessage(ChatColor.GREEN + "You succesfully added this location! Check the config for the messages!");
	}

}
