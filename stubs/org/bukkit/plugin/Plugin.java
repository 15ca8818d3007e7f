// Stand-in for Bukkit's Plugin.
package org.bukkit.plugin;

import org.bukkit.configuration.ConfigurationSection;

public interface Plugin {
	ConfigurationSection getConfig();
	void saveConfig();
}
