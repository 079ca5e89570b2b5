// Stand-in for the Minecraft 1.8 server's API: only what the plug-in, its tests and the console use.
package org.bukkit.plugin.java;

/** A plug-in's main class; the server creates it from plugin.yml's main and enables it. */
public abstract class JavaPlugin {

    public void onEnable() {
    }

    public void onDisable() {
    }
}
