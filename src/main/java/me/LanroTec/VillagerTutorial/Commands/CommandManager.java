/*
 * Dispatches the player-only /vt command to the subcommands in CommandList by matching the first
 * argument against each class's CommandInfo aliases. With no arguments, or when the chosen
 * subcommand throws, it prints every subcommand's aliases and usage instead. Every path returns
 * true, so Bukkit never shows its own usage message for the command.
 */
package me.LanroTec.VillagerTutorial.Commands;

import java.util.ArrayList;

import me.LanroTec.VillagerTutorial.Commands.SuperCommands.addLocation;
import me.LanroTec.VillagerTutorial.Commands.SuperCommands.spawnTutorialNPC;

import org.apache.commons.lang.StringUtils;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandManager implements CommandExecutor {
	
	/**
	 * List order sets the order of the help listing. Each entry's class must carry a CommandInfo
	 * annotation, because both the help listing and the alias lookup read it.
	 */
	private ArrayList<SuperCommand> CommandList = new ArrayList<>();
	
	public CommandManager() {
		CommandList.add(new addLocation());
		CommandList.add(new spawnTutorialNPC());
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		if(!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.RED + "Only players can use Villager Tutorial!");
			return true;
		}
		Player player = (Player) sender;
		if(cmd.getName().equalsIgnoreCase("vt")){
			if(args.length == 0){
				player.sendMessage(ChatColor.RED + "===================================================");
				for(SuperCommand cmds : CommandList){
					CommandInfo info = cmds.getClass().getAnnotation(CommandInfo.class);
					player.sendMessage(ChatColor.GOLD + "/vt (" + StringUtils.join(info.aliases(), ", ").trim() + ") " + info.usage());
				}
				player.sendMessage(ChatColor.RED + "===================================================");
				return true;
			}
			SuperCommand cmdToExecute = null;
			// The break leaves only the alias loop, so the scan goes on through the rest of the
			// list. If two classes share an alias, the later one is chosen. Matching ignores case,
			// so "ADD" finds addLocation.
			for(SuperCommand cmdinList : CommandList){
				CommandInfo cmdInfo = cmdinList.getClass().getAnnotation(CommandInfo.class);
				for(String alias : cmdInfo.aliases()){
					if(alias.equalsIgnoreCase(args[0])){
						cmdToExecute = cmdinList;
						break;
					}
				}
			}
			if(cmdToExecute == null){
				player.sendMessage(ChatColor.RED + "This command does not exist! Type /vt for help.");
				return true;
			}
			// Any exception thrown by the subcommand is caught here and answered with the full
			// help list rather than reaching Bukkit.
			try{
				cmdToExecute.onCommand(player, args);
			}
			catch (Exception e) {
				player.sendMessage(ChatColor.RED + "=====================================================");
				for(SuperCommand cmds : CommandList){
					CommandInfo info = cmds.getClass().getAnnotation(CommandInfo.class);
					player.sendMessage(ChatColor.GOLD + "/vt " + StringUtils.join(info.aliases(), ", ").trim() + " " + info.usage());
				}
				player.sendMessage(ChatColor.RED + "=====================================================");
			}
		}
		return true;
	}

}
