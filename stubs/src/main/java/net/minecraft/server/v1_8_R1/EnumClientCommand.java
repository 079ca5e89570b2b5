// Stand-in for the Minecraft 1.8 server's internals (v1_8_R1): only what the plug-in, its tests and the console use.
package net.minecraft.server.v1_8_R1;

public enum EnumClientCommand { PERFORM_RESPAWN }
