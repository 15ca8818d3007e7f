// Stand-in for Bukkit's Player.
package org.bukkit.entity;

public class Player extends Entity {
	public Player(String name) { this.name = name; }
}
