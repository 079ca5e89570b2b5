// Stand-in for the Minecraft 1.8 server's API: only what the plug-in, its tests and the console use.
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;

public interface Player extends HumanEntity {
    GameMode getGameMode();
    void setGameMode(GameMode mode);
    void playSound(Location location, Sound sound, float volume, float pitch);
    boolean performCommand(String command);
    void chat(String message);
}
