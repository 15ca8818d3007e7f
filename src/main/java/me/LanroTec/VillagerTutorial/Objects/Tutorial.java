/*
 * Keeps tutorial state in static fields shared by every instance: stop locations, their message
 * arrays at matching indexes, each player's next stop index, each player's guide villager, and
 * spawned tutorial NPCs with their locations. fromConfig rebuilds the stops from the config, and
 * teleportToNext walks a player through them one at a time. Repeating tasks pull each guide back
 * to its player, which keeps the move listener's distance check low. The setters replace the
 * shared collections for all instances at once.
 */
package me.LanroTec.VillagerTutorial.Objects;

import java.util.ArrayList;
import java.util.HashMap;

import me.LanroTec.VillagerTutorial.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Villager;
import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitRunnable;

public class Tutorial {
	
	/**
	 * Locs and Messages are read by the same index, so the stop at i shows the message array at i.
	 */
	private static ArrayList<Location> Locs = new ArrayList<Location>();
	private static ArrayList<String[]> Messages = new ArrayList<String[]>();
	/**
	 * Index of the stop a player is sent to next; it equals Locs.size() once the player has seen
	 * every stop.
	 */
	private static HashMap<Player, Integer> currentLoc = new HashMap<Player, Integer>();
	private static HashMap<Player, Entity> guide = new HashMap<Player, Entity>();
	private static HashMap<Entity, Location> tutorialNPCLocations = new HashMap<Entity, Location>();
	
	/**
	 * Each call sends the player to the stop at their index, shows that stop's messages and
	 * increments the index. With two stops, the first call sends the player to stop 0, the second
	 * to stop 1, and a third call does nothing. The old guide is removed before a new one is
	 * spawned at the player's new position, so the previous villager does not stay in the world.
	 */
	public void teleportToNext(Player player) {
		if(!currentLoc.containsKey(player)) {
			currentLoc.put(player, 0);
		}
		if(Locs.size() == currentLoc.get(player)){
			// Tutorial finished
			return;
		}
		if(currentLoc.containsKey(player)){
			// Move to the current location and increment the currentLoc
			player.teleport(Locs.get(currentLoc.get(player)));
			player.sendMessage(Messages.get(currentLoc.get(player)));
			player.sendMessage(ChatColor.BOLD + "Right click on me to continue!");
			currentLoc.put(player, currentLoc.get(player) + 1);
			if(guide.containsKey(player)) {
				guide.get(player).remove();
				guide.remove(player);
			}
			Entity entity = player.getLocation().getWorld().spawn(player.getLocation(), Villager.class);
			guide.put(player, entity);
			entity.setCustomName("Guide");
		}else{
			currentLoc.put(player, 0);
		}
	}
	
	/**
	 * Both tasks run on the main thread and teleport each online player's guide to that player.
	 * One starts after 50 ticks and repeats every 50 ticks, the other starts after 10 and repeats
	 * every 10.
	 */
	public void startNoEntityMoveTimer(final Plugin plugin) {
		Bukkit.getScheduler().scheduleSyncRepeatingTask(plugin, new BukkitRunnable() {
			
			@Override
			public void run() {
				ArrayList<Player> players = new ArrayList<Player>();
				players.addAll(Bukkit.getOnlinePlayers());
				for(Player player : players) {
					if(guide.containsKey(player)) {
						guide.get(player).teleport(player.getLocation());
					}
				}
			}
		}, 50L, 50L);
		Bukkit.getScheduler().scheduleSyncRepeatingTask(plugin, new BukkitRunnable() {
			
			@Override
			public void run() {
				ArrayList<Player> players = new ArrayList<Player>();
				players.addAll(Bukkit.getOnlinePlayers());
				for(Player player : players) {
					if(guide.containsKey(player)) {
						guide.get(player).teleport(player.getLocation());
					}
				}
			}
		}, 10L, 10L);
	}
	
	public Tutorial fromConfig() {
		Plugin pl = Main.getPl();
		Tutorial tutorial = new Tutorial();
		ArrayList<Location> Locs = new ArrayList<>();
		ArrayList<String[]> Messages = new ArrayList<>();
		ArrayList<String> keys = new ArrayList<>();
		keys.addAll(Main.getPl().getConfig().getConfigurationSection("Locations").getKeys(false));
		keys.remove("NPC");
		// After NPC is removed, the keys are World plus the stop numbers. With World, 1 and 2, the
		// size is 3 and i reads stops 1 and 2, matching the numbering addLocation writes.
		for(int i = 1; i < keys.size(); i++) {
			Locs.add(new Location(Bukkit.getWorld(pl.getConfig().getString("Locations.World")), pl.getConfig().getInt("Locations." + i + ".X"), pl.getConfig().getInt("Locations." + i + ".Y"), pl.getConfig().getInt("Locations." + i + ".Z")));
			ArrayList<String> list = new ArrayList<>(pl.getConfig().getStringList("Locations." + i + ".Messages"));
			Messages.add(list.toArray(new String[list.size()]));
		}
		// Spawns a fresh villager at the saved NPC coordinates, which are whole blocks, and
		// records it with its location.
		Location npcLoc = new Location(Bukkit.getWorld(pl.getConfig().getString("Locations.World")), pl.getConfig().getInt("Locations.NPC.X"), pl.getConfig().getInt("Locations.NPC.Y"), pl.getConfig().getInt("Locations.NPC.Z"));
		tutorialNPCLocations.put(Bukkit.getWorld(pl.getConfig().getString("Locations.World")).spawn(npcLoc, Villager.class), npcLoc);
		// These setters replace the static lists, so the returned tutorial and every existing
		// instance see the loaded stops.
		tutorial.setLocs(Locs);
		tutorial.setMessages(Messages);
		
		return tutorial;
	}
	
	/**
	 * Returns the distance rounded to the nearest block, or 0 when the player has no guide.
	 */
	public int getDistanceGuideAndPlayer(Player player) {
		if(guide.containsKey(player)) {
			return (int) Math.round(guide.get(player).getLocation().distance(player.getLocation()));
		}else{
			return 0;
		}
	}
	
	public ArrayList<Location> getLocs() {
		return Locs;
	}

	public void setLocs(ArrayList<Location> locs) {
		Locs = locs;
	}

	public ArrayList<String[]> getMessages() {
		return Messages;
	}

	public void setMessages(ArrayList<String[]> messages) {
		Messages = messages;
	}

	public static HashMap<Player, Integer> getCurrentLoc() {
		return currentLoc;
	}

	public static void setCurrentLoc(HashMap<Player, Integer> currentLoc) {
		Tutorial.currentLoc = currentLoc;
	}

	public void addLoc(Location loc) {
		Locs.add(loc);
	}
	public static HashMap<Player, Entity> getGuide() {
		return guide;
	}
	public static void setGuide(HashMap<Player, Entity> guide) {
		Tutorial.guide = guide;
	}
	public static HashMap<Entity, Location> getTutorialNPCLocations() {
		return tutorialNPCLocations;
	}
	public static void setTutorialNPCLocations(
			HashMap<Entity, Location> tutorialNPCLocations) {
		Tutorial.tutorialNPCLocations = tutorialNPCLocations;
	}
	/**
	 * Keeps the entity in memory but overwrites the single Locations.NPC entry, so only the most
	 * recently added NPC's position is saved and later respawned by fromConfig.
	 */
	public void addNPC(Entity entity, Location location) {
		tutorialNPCLocations.put(entity, location);		
		Main.getPl().getConfig().set("Locations.NPC.X", location.getBlockX());
		Main.getPl().getConfig().set("Locations.NPC.Y", location.getBlockY());
		Main.getPl().getConfig().set("Locations.NPC.Z", location.getBlockZ());
		Main.getPl().saveConfig();
	}
}
