/*
 * Plugin entry point: enabling stores the instance statically, rebuilds the tutorial from config
 * when an NPC section is saved, registers the vt command executor and both listeners, and starts
 * the tutorial's timer. Disabling removes each entity that Tutorial keeps as an NPC key or as a
 * guide. Other classes reach the shared tutorial through the static getters.
 */
package me.LanroTec.VillagerTutorial;

import me.LanroTec.VillagerTutorial.Commands.CommandManager;
import me.LanroTec.VillagerTutorial.Listeners.onPlayerInteractEntity;
import me.LanroTec.VillagerTutorial.Listeners.onPlayerMove;
import me.LanroTec.VillagerTutorial.Objects.Tutorial;

import org.bukkit.Bukkit;
import org.bukkit.entity.Entity;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	
	private static Plugin pl;
	private static Tutorial tutorial = new Tutorial();
	
	@Override
	public void onEnable() {
		pl = this;
		// Otherwise the empty Tutorial built at class load stays in use.
		if(getConfig().getConfigurationSection("Locations.NPC") != null) {
			tutorial = tutorial.fromConfig();
		}
		getCommand("vt").setExecutor(new CommandManager());
		Bukkit.getPluginManager().registerEvents(new onPlayerMove(), this);
		Bukkit.getPluginManager().registerEvents(new onPlayerInteractEntity(), this);
		tutorial.startNoEntityMoveTimer(this);
	}
	
	@Override
	public void onDisable() {
		for(Entity entity : Tutorial.getTutorialNPCLocations().keySet()) {
			entity.remove();
		}
		for(Entity entity : Tutorial.getGuide().values()) {
			entity.remove();
		}
	}
	
	public static Plugin getPl() {
		return pl;
	}
	public static Tutorial getTutorial() {
		return tutorial;
	}
	public static void setTutorial(Tutorial tutorial) {
		Main.tutorial = tutorial;
	}
}
