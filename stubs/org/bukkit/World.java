// Stand-in for Bukkit's World: a name and the entities in it.
package org.bukkit;

import java.util.*;

import org.bukkit.entity.Entity;

public class World {
	private final String name;
	private final List<Entity> entities = new ArrayList<>();

	public World(String name) { this.name = name; }
	public String getName() { return name; }
	public List<Entity> getEntities() { return entities; }

	/**
	 * Instantiates the given class; Bukkit passes an interface the server implements.
	 */
	public <T extends Entity> T spawn(Location at, Class<T> type) {
		try {
			return add(type.newInstance(), at, "spawned at");
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException(e);
		}
	}

	public <T extends Entity> T add(T entity, Location at, String how) {
		entities.add(entity);
		entity.place(at, how);
		return entity;
	}
}
