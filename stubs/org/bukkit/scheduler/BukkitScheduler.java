// Stand-in for Bukkit's scheduler: repeating tasks, run on the ticks they fall due.
package org.bukkit.scheduler;

import java.util.*;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
	private final Map<Runnable, long[]> tasks = new LinkedHashMap<>();
	private long tick;

	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
		tasks.put(task, new long[] {tick + delay, period});
		return tasks.size();
	}

	public void tick() {
		tick++;
		for (Map.Entry<Runnable, long[]> task : tasks.entrySet()) {
			// A delay of 0 never fires here; Bukkit runs it on the next tick.
			if (task.getValue()[0] == tick) {
				task.getValue()[0] += task.getValue()[1];
				task.getKey().run();
			}
		}
	}
}
