// Stand-in for the Minecraft 1.8 server's API: only what the plug-in, its tests and the console use.
package org.bukkit.scheduler;

import java.util.Timer;
import java.util.TimerTask;

import org.bukkit.plugin.java.JavaPlugin;

/** Runs tasks later by the server's clock: 20 ticks a second. */
public class BukkitScheduler {

    private final Timer timer = new Timer(true);

    public void runTaskLater(JavaPlugin plugin, final Runnable task, long ticks) {
        timer.schedule(new TimerTask() {
            public void run() {
                task.run();
            }
        }, ticks * 50);
    }
}
