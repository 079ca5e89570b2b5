// Stand-in for the Minecraft 1.8 server's internals (v1_8_R1): only what the plug-in, its tests and the console use.
package net.minecraft.server.v1_8_R1;

/** What a client sends for a command such as "respawn me". */
public class PacketPlayInClientCommand {

    final EnumClientCommand command;

    public PacketPlayInClientCommand(EnumClientCommand command) {
        this.command = command;
    }
}
