/*
 * Base for each /vt subcommand, which receives the player and all arguments, with args[0] being
 * its alias.
 */
package me.LanroTec.VillagerTutorial.Commands;

import org.bukkit.entity.Player;

public abstract class SuperCommand {
	
	public abstract void onCommand(Player player, String[] args);

}
