// Stand-in for the Minecraft 1.8 server's internals (v1_8_R1): only what the plug-in, its tests and the console use.
package org.bukkit.craftbukkit.v1_8_R1.entity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.server.v1_8_R1.EntityPlayer;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.craftbukkit.v1_8_R1.CraftServer;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class CraftPlayer implements Player {

    /** What this player has been shown, in order: messages, and in brackets sounds, game modes, inventories, respawns. */
    public final List<String> shown = new CopyOnWriteArrayList<>();
    private final CraftServer server;
    private final String name;
    private final boolean op;
    private final EntityPlayer handle = new EntityPlayer(this);
    private GameMode gameMode = GameMode.SURVIVAL;
    private Inventory open;

    public CraftPlayer(CraftServer server, String name, boolean op) {
        this.server = server;
        this.name = name;
        this.op = op;
    }

    public EntityPlayer getHandle() {
        return handle;
    }

    public String getName() {
        return name;
    }

    /** Ops have every permission, other players none. */
    public boolean hasPermission(String permission) {
        return op;
    }

    public void sendMessage(String message) {
        show(message);
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        show("[sound " + sound + "]");
    }

    public GameMode getGameMode() {
        return gameMode;
    }

    public void setGameMode(GameMode mode) {
        gameMode = mode;
        show("[game mode " + mode + "]");
    }

    public Location getLocation() {
        return new Location();
    }

    public boolean performCommand(String command) {
        return server.dispatch(this, command);
    }

    /**
     * The chat event runs off the main thread, and the line reaches every online player unless a
     * listener cancels it; then the main thread runs the tasks that listeners handed it.
     */
    public void chat(final String message) {
        Thread chatThread = new Thread(() -> {
            AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(this, message);
            server.pluginManager.callEvent(event);
            if (!event.isCancelled()) {
                for (Player player : server.getOnlinePlayers()) {
                    player.sendMessage("<" + name + "> " + message);
                }
            }
        }, "Chat Thread");
        chatThread.start();
        try {
            chatThread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        server.scheduler.runDueTasks();
    }

    /** Closes the open inventory first, as the server does. */
    public void openInventory(Inventory inventory) {
        closeInventory();
        open = inventory;
        show("[opens " + inventory.getName() + "]");
        StringBuilder slots = new StringBuilder("   ");
        for (int slot = 0; slot < inventory.getSize(); slot++) {
            ItemStack item = inventory.getItem(slot);
            String itemName = item == null ? "-" : item.getItemMeta().getDisplayName();
            slots.append(" | ").append(slot).append(' ').append(itemName == null ? item.getType() : itemName);
        }
        server.log(slots.toString());
    }

    public void closeInventory() {
        Inventory closed = open;
        if (closed != null) {
            open = null;
            show("[closes " + closed.getName() + "]");
            server.pluginManager.callEvent(new InventoryCloseEvent(this, closed));
        }
    }

    /** The inventory this player has open; it fails when none is. */
    public Inventory getOpenInventory() {
        if (open == null) {
            throw new IllegalStateException(name + " has no inventory open");
        }
        return open;
    }

    /**
     * Clicks a slot of the open inventory, or past it one of the player's own 36 slots; the event
     * tells whether a listener cancelled the click.
     */
    public InventoryClickEvent click(int slot) {
        if (slot < 0 || slot >= getOpenInventory().getSize() + 36) {
            throw new IllegalArgumentException("slot " + slot + " is not in " + open.getName() + " or the player's inventory");
        }
        InventoryClickEvent event = new InventoryClickEvent(this, open, slot);
        server.pluginManager.callEvent(event);
        return event;
    }

    public void show(String line) {
        shown.add(line);
        server.log(name + ": " + line);
    }
}
