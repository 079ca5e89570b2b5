// Stand-in for the Minecraft 1.8 server's API: only what the plug-in, its tests and the console use.
package org.bukkit;

/** Where a sound is played; the stand-in has no world, so a location carries nothing. */
public class Location {
}
