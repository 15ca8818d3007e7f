// Stand-in for the Minecraft server: a console that loads the plug-in named in plugin.yml, then reads the lines README.md lists.
package org.bukkit;

import java.util.*;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	public static void main(String[] args) throws Exception {
		Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
		plugin.load(description);
		plugin.onEnable();
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			String[] words = in.nextLine().trim().split(" +");
			try {
				String action = words[1];
				if (words[0].equals("tick")) {
					for (int i = Integer.parseInt(action); i > 0; i--) Bukkit.scheduler.tick();
					continue;
				}
				// A name seen first joins at 0 64 0 with no join event, unlike Bukkit, which fires
				// PlayerJoinEvent.
				CommandSender sender = words[0].equals("console") ? new CommandSender("console") : Bukkit.players.computeIfAbsent(words[0], name -> Bukkit.world.add(new Player(name), new Location(Bukkit.world, 0, 64, 0), "joined at"));
				if (action.startsWith("/")) {
					String label = action.substring(1);
					Objects.requireNonNull(plugin.getCommand(label), "Unknown command.").execute(sender, label, Arrays.copyOfRange(words, 2, words.length));
				} else if (action.equals("move")) {
					Player player = (Player) sender;
					// The event is fired without a destination; Bukkit's PlayerMoveEvent also
					// carries where the player moves from and to.
					PlayerMoveEvent event = new PlayerMoveEvent(player);
					Bukkit.pluginManager.callEvent(event);
					if (event.isCancelled()) player.place(player.getLocation(), "move cancelled at");
					else player.place(new Location(Bukkit.world, Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4])), "moved to");
				} else if (action.equals("click")) {
					Player player = (Player) sender;
					Bukkit.world.getEntities().stream().filter(entity -> !(entity instanceof Player)).min(Comparator.comparingDouble(entity -> entity.getLocation().distance(player.getLocation())))
							.ifPresent(entity -> Bukkit.pluginManager.callEvent(new PlayerInteractEntityEvent(player, entity)));
				}
			} catch (RuntimeException e) {
				System.out.println(e);
			}
		}
		plugin.onDisable();
	}
}
