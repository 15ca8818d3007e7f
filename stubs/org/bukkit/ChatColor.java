// Stand-in for Bukkit's ChatColor: the colour codes the plug-in uses.
package org.bukkit;

public enum ChatColor {
	RED('c'), GOLD('6'), GREEN('a'), BOLD('l');

	private final char code;

	ChatColor(char code) { this.code = code; }
	public String toString() { return "\u00a7" + code; }
}
