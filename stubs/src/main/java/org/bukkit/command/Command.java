// Stand-in for the Minecraft 1.8 server's API: only what the plug-in, its tests and the console use.
package org.bukkit.command;

public abstract class Command {

    private final String name;

    protected Command(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
