// Stand-in for Bukkit's CommandSender: what it is sent is printed as "[name] text", colour codes left out.
package org.bukkit.command;

public class CommandSender {
	protected String name;

	public CommandSender(String name) { this.name = name; }

	public void sendMessage(String... messages) {
		for (String message : messages) System.out.println("[" + name + "] " + message.replaceAll("\u00a7.", ""));
	}
}
