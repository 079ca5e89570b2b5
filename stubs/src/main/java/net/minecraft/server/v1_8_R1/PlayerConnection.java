// Stand-in for the Minecraft 1.8 server's internals (v1_8_R1): only what the plug-in, its tests and the console use.
package net.minecraft.server.v1_8_R1;

import org.bukkit.craftbukkit.v1_8_R1.entity.CraftPlayer;

/** The server's end of a player's connection: it handles what the client sends. */
public class PlayerConnection {

    private final CraftPlayer player;

    public PlayerConnection(CraftPlayer player) {
        this.player = player;
    }

    /** Handles a client command: PERFORM_RESPAWN respawns the player. */
    public void a(PacketPlayInClientCommand packet) {
        if (packet.command == EnumClientCommand.PERFORM_RESPAWN) {
            player.show("[respawns]");
        }
    }
}
