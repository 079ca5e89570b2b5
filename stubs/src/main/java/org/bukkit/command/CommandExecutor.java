// Stand-in for the Minecraft 1.8 server's API: only what the plug-in, its tests and the console use.
package org.bukkit.command;

public interface CommandExecutor {
    boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
