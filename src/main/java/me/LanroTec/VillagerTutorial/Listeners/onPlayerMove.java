/*
 * Cancels a player's move with a warning when the rounded distance to their guide villager exceeds
 * 25. So 25.4 blocks passes, while 25.5 rounds to 26 and is blocked. Players without a guide read
 * 0 and move freely.
 */
package me.LanroTec.VillagerTutorial.Listeners;

import me.LanroTec.VillagerTutorial.Main;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class onPlayerMove implements Listener {

	@EventHandler
	public void onPlayerMove(PlayerMoveEvent event) {
		if(Main.getTutorial().getDistanceGuideAndPlayer(event.getPlayer()) > 25) {
			event.setCancelled(true);
			event.getPlayer().sendMessage(ChatColor.RED + "Please stay with your guide!");
		}
	}

}
