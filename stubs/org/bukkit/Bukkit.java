// Stand-in for Bukkit's static entry: the world, the players online, the scheduler, the plug-in manager.
package org.bukkit;

import java.util.*;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {
	static final World world = new World("world");
	static final Map<String, Player> players = new LinkedHashMap<>();
	static final BukkitScheduler scheduler = new BukkitScheduler();
	static final PluginManager pluginManager = new PluginManager();

	/**
	 * Only one world, "world", exists; Bukkit looks up any loaded world.
	 */
	public static World getWorld(String name) { return world.getName().equals(name) ? world : null; }
	public static Collection<? extends Player> getOnlinePlayers() { return players.values(); }
	public static BukkitScheduler getScheduler() { return scheduler; }
	public static PluginManager getPluginManager() { return pluginManager; }
}
