// Stand-in for Bukkit's Villager.
package org.bukkit.entity;

public class Villager extends Entity {
}
