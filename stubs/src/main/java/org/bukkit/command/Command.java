// Stand-in for the Minecraft 1.8 server's API: only what the plug-in, its tests and the console use.
package org.bukkit.command;

/** A command that players type; the executor hears which command it runs for. */
public abstract class Command {
}
