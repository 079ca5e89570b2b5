// Stand-in for the Minecraft 1.8 server's API: only what the plug-in, its tests and the console use.
package org.bukkit;

public enum Material { STAINED_GLASS_PANE, DIAMOND_BLOCK, DIAMOND_SWORD, BEACON, SKULL_ITEM, LEATHER_CHESTPLATE }
