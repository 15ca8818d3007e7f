// Stand-in for Bukkit's configuration: values by dotted path in SnakeYAML's nested maps.
package org.bukkit.configuration;

import java.util.*;

@SuppressWarnings("unchecked")
public class ConfigurationSection {
	private final Map<String, Object> values;

	public ConfigurationSection(Map<String, Object> values) { this.values = values; }
	public Map<String, Object> getValues() { return values; }
	/**
	 * Ignores deep: only top-level keys come back, whereas Bukkit with true also lists nested
	 * paths.
	 */
	public Set<String> getKeys(boolean deep) { return values.keySet(); }
	public String getString(String path) { return Objects.toString(get(path), null); }
	public int getInt(String path) { return get(path) instanceof Number ? ((Number) get(path)).intValue() : 0; }
	public List<String> getStringList(String path) { return get(path) instanceof List ? (List<String>) get(path) : new ArrayList<>(); }
	public ConfigurationSection getConfigurationSection(String path) { return get(path) instanceof Map ? new ConfigurationSection((Map<String, Object>) get(path)) : null; }

	private Object get(String path) {
		Object value = values;
		for (String key : path.split("\\.")) value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		return value;
	}

	public void set(String path, Object value) {
		int dot = path.indexOf('.');
		if (dot < 0) values.put(path, value);
		else new ConfigurationSection((Map<String, Object>) values.computeIfAbsent(path.substring(0, dot), key -> new LinkedHashMap<>())).set(path.substring(dot + 1), value);
	}
}
