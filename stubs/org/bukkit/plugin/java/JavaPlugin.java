// Stand-in for Bukkit's JavaPlugin: its commands from plugin.yml, and its config.yml, kept with SnakeYAML.
package org.bukkit.plugin.java;

import java.io.*;
import java.util.*;

import org.bukkit.command.Command;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.plugin.Plugin;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin implements Plugin {
	private final Map<String, Command> commands = new HashMap<>();
	private File file;
	private ConfigurationSection config;

	public void load(Map<String, Object> description) throws IOException {
		for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) commands.put((String) name, new Command((String) name));
		file = new File("plugins/" + description.get("name"), "config.yml");
		// Reads only the data file; Bukkit's getConfig also uses the jar's config.yml as defaults.
		config = new ConfigurationSection(file.exists() ? new Yaml().load(new FileReader(file)) : new LinkedHashMap<>());
	}

	public abstract void onEnable();
	public void onDisable() {}
	public Command getCommand(String name) { return commands.get(name); }
	public ConfigurationSection getConfig() { return config; }

	public void saveConfig() {
		file.getParentFile().mkdirs();
		try (Writer writer = new FileWriter(file)) {
			new Yaml().dump(config.getValues(), writer);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
