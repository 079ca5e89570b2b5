// Stand-in for the Minecraft 1.8 server's internals (v1_8_R1): only what the plug-in, its tests and the console use.
package org.bukkit.craftbukkit.v1_8_R1;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_8_R1.entity.CraftPlayer;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

/**
 * The server: loads one plug-in from its jar (or classes folder) by its plugin.yml, keeps the online
 * players and runs what they type. Its main method is the console that turns typed lines into
 * player actions.
 */
public class CraftServer {

    public final Map<String, PluginCommand> commands = new HashMap<>();
    public final PluginManager pluginManager = new PluginManager();
    public final BukkitScheduler scheduler = new BukkitScheduler();
    private final Map<String, CraftPlayer> players = new LinkedHashMap<>();
    private final Thread mainThread = Thread.currentThread();
    private final JavaPlugin plugin;
    private final boolean echo;

    /** Loads and enables the plug-in; with echo, prints what happens and what each player is shown. */
    @SuppressWarnings("unchecked")
    public CraftServer(File pluginFile, boolean echo) throws Exception {
        this.echo = echo;
        Bukkit.server = this;
        URLClassLoader loader = new URLClassLoader(new URL[] {pluginFile.toURI().toURL()}, getClass().getClassLoader());
        URL descriptionFile = loader.findResource("plugin.yml");
        if (descriptionFile == null) {
            throw new FileNotFoundException("no plugin.yml in " + pluginFile);
        }
        Map<String, Object> description;
        try (InputStream in = descriptionFile.openStream()) {
            description = new Yaml().load(in);
        }
        Map<String, Object> declared = (Map<String, Object>) description.get("commands");
        if (declared != null) {
            for (String name : declared.keySet()) {
                commands.put(name.toLowerCase(), new PluginCommand());
            }
        }
        plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.onEnable();
        log("Enabled " + description.get("name") + " " + description.get("version"));
    }

    public CraftPlayer join(String name, boolean op) {
        CraftPlayer player = new CraftPlayer(this, name, op);
        players.put(name.toLowerCase(), player);
        log(name + " joined" + (op ? " as op" : ""));
        return player;
    }

    public void quit(String name) {
        CraftPlayer player = players.remove(name.toLowerCase());
        if (player == null) {
            throw new IllegalArgumentException(name + " is not online");
        }
        pluginManager.callEvent(new PlayerQuitEvent(player));
        log(name + " left");
    }

    /**
     * Only an exact name, in any case, finds a player in this stub; the real server's getPlayer
     * also falls back to an online player whose name starts with the given text.
     */
    public CraftPlayer getPlayer(String name) {
        return players.get(name.toLowerCase());
    }

    public Collection<CraftPlayer> getOnlinePlayers() {
        return players.values();
    }

    /**
     * Runs a command line typed without its slash: a plug-in's command, or the server's own gamemode.
     * Commands run on the main thread only.
     */
    public boolean dispatch(CraftPlayer sender, String line) {
        if (Thread.currentThread() != mainThread) {
            throw new IllegalStateException("command \"" + line + "\" dispatched off the main thread");
        }
        String[] words = line.split(" ");
        String[] args = Arrays.copyOfRange(words, 1, words.length);
        PluginCommand command = commands.get(words[0].toLowerCase());
        if (command != null) {
            return command.execute(sender, words[0], args);
        }
        // This stub accepts only a digit 0 to 3 followed by an online player's name, while the
        // game's own /gamemode also takes a mode name and can leave out the player to mean the
        // sender.
        CraftPlayer target = args.length == 2 ? getPlayer(args[1]) : null;
        if (!words[0].equalsIgnoreCase("gamemode")) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
        } else if (!sender.hasPermission("minecraft.command.gamemode")) {
            sender.sendMessage("You do not have permission to use this command.");
        } else if (target == null || !args[0].matches("[0-3]")) {
            sender.sendMessage("Usage: /gamemode <0-3> <online player>");
        } else {
            target.setGameMode(GameMode.values()[Integer.parseInt(args[0])]);
            sender.sendMessage("Set " + target.getName() + "'s game mode to " + target.getGameMode());
            return true;
        }
        return false;
    }

    public void stop() {
        plugin.onDisable();
        log("Disabled the plug-in; the server stops");
    }

    public void log(String line) {
        if (echo) {
            System.out.println(line);
        }
    }

    /** The console: reads lines until "stop" or the end of the input, then disables the plug-in. */
    public static void main(String[] args) throws Exception {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
        CraftServer server = new CraftServer(new File(args[0]), true);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
            try {
                server.console(line.trim());
            } catch (RuntimeException e) {
                System.out.println("Cannot do \"" + line.trim() + "\": " + e.getMessage());
            }
        }
        server.stop();
    }

    /** join NAME [op], quit NAME, or NAME followed by /COMMAND, chat TEXT, click SLOT or close. */
    private void console(String line) {
        String[] words = line.split(" ", 3);
        if (line.isEmpty()) {
            return;
        }
        if (words[0].equals("join") && words.length > 1 && (words.length == 2 || words[2].equals("op"))) {
            join(words[1], words.length == 3);
            return;
        }
        if (words[0].equals("quit") && words.length == 2) {
            quit(words[1]);
            return;
        }
        CraftPlayer player = getPlayer(words[0]);
        if (player == null) {
            throw new IllegalArgumentException("no online player " + words[0]);
        }
        String action = words.length > 1 ? words[1] : "";
        if (action.startsWith("/")) {
            player.performCommand(line.substring(words[0].length() + 2));
        } else if (action.equals("chat") && words.length == 3) {
            player.chat(words[2]);
        } else if (action.equals("click") && words.length == 3) {
            player.click(Integer.parseInt(words[2]));
        } else if (action.equals("close") && words.length == 2) {
            player.getOpenInventory();
            player.closeInventory();
        } else {
            throw new IllegalArgumentException("unknown action \"" + action + "\"");
        }
    }
}
