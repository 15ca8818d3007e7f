/*
 * Spawns a villager named Tutorial at the player, in the world named by Locations.World, which the
 * add subcommand writes. It hands the villager to addNPC, which keeps the entity and saves its
 * block coordinates under Locations.NPC.
 */
package me.LanroTec.VillagerTutorial.Commands.SuperCommands;

import me.LanroTec.VillagerTutorial.Commands.CommandInfo;
import me.LanroTec.VillagerTutorial.Commands.SuperCommand;
import me.LanroTec.VillagerTutorial.Main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Villager;

@CommandInfo(aliases = "npc", description = "Adds a tutorial NPC!", usage = "")
public class spawnTutorialNPC extends SuperCommand {

	@Override
	public void onCommand(Player player, String[] args) {
		Entity entity = Bukkit.getWorld(Main.getPl().getConfig().getString("Locations.World")).spawn(player.getLocation(), Villager.class);
		entity.setCustomName("Tutorial");
		Main.getTutorial().addNPC(entity, player.getLocation());	
	}

}
