/*
 * Right-clicking an entity kept as a tutorial NPC, or the clicking player's own guide, sends that
 * player to the next tutorial stop.
 */
package me.LanroTec.VillagerTutorial.Listeners;

import me.LanroTec.VillagerTutorial.Main;
import me.LanroTec.VillagerTutorial.Objects.Tutorial;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEntityEvent;

public class onPlayerInteractEntity implements Listener {

	@EventHandler
	public void onPlayerInteractEntity(PlayerInteractEntityEvent event) {
		// Guides are looked up by player, so clicking someone else's guide fails this half of the
		// test.
		if(Tutorial.getTutorialNPCLocations().containsKey(event.getRightClicked()) || event.getRightClicked() == Tutorial.getGuide().get(event.getPlayer())) {
			Main.getTutorial().teleportToNext(event.getPlayer());
		}
	}

}
