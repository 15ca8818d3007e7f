// Stand-in for Bukkit's Entity: a named thing in a world that prints where it goes and what befalls it.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;

public class Entity extends CommandSender {
	private Location location;

	public Entity() { super(null); name = getClass().getSimpleName(); }
	public Location getLocation() { return location; }
	/**
	 * Always returns true; Bukkit's can refuse and return false.
	 */
	public boolean teleport(Location to) { place(to, "teleported to"); return true; }
	public void remove() { location.getWorld().getEntities().remove(this); place(location, "removed at"); }
	public void setCustomName(String name) { place(location, "named " + name + " at"); this.name = name; }

	public void place(Location at, String how) {
		location = at;
		System.out.println(name + " " + how + " " + at);
	}
}
