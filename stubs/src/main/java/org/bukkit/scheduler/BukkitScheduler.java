// Stand-in for the Minecraft 1.8 server's API: only what the plug-in, its tests and the console use.
package org.bukkit.scheduler;

import java.util.Queue;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.bukkit.plugin.java.JavaPlugin;

/** Hands tasks to the server's main thread, or runs them later by the server's clock: 20 ticks a second. */
public class BukkitScheduler {

    private final Queue<Runnable> due = new ConcurrentLinkedQueue<>();
    private final Timer timer = new Timer(true);

    public void runTask(JavaPlugin plugin, Runnable task) {
        due.add(task);
    }

    /** The main thread runs the tasks handed to it. */
    public void runDueTasks() {
        for (Runnable task = due.poll(); task != null; task = due.poll()) {
            task.run();
        }
    }

    public void runTaskLater(JavaPlugin plugin, final Runnable task, long ticks) {
        timer.schedule(new TimerTask() {
            public void run() {
                task.run();
            }
        }, ticks * 50);
    }
}
