package me.ElreLor.SimpleGamemodes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.List;

import me.ElreLor.SimpleGamemodes.Commands.GMCMD;
import me.ElreLor.SimpleGamemodes.Listener.GMInventorySelectListener;
import me.ElreLor.SimpleGamemodes.api.ItemAPI;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R1.CraftServer;
import org.bukkit.craftbukkit.v1_8_R1.entity.CraftPlayer;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.inventory.meta.SkullMeta;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Loads the plug-in as the server does (plugin.yml, then Main.onEnable) and acts as its players. */
class SimpleGamemodesTest {

    /**
     * Prefix the plug-in puts before its messages; help lines follow it directly, while other
     * messages add a space first.
     */
    static final String P = "§aGamemode §7»";
    static final String[] NAMES = {"Survival", "Creative", "Adventure", "Spectator"};
    /**
     * Every numeric form, with and without a target, that menu mode must refuse.
     */
    static final String[] NUMERIC_FORMS = {"gm 0", "gm 1", "gm 2", "gm 3", "gm 0 Alex", "gm 1 Alex", "gm 2 Alex", "gm 3 Alex"};
    /**
     * Title of the second inventory, the one asking whether the chosen mode is for yourself or
     * someone else.
     */
    static final String SELECTION = "§3Gamemode GUI §nAuswahl";

    CraftServer server;
    CraftPlayer steve;
    CraftPlayer alex;

    @BeforeEach
    void start() throws Exception {
        // The constructor points Bukkit.server at this new server, so static Bukkit calls in the
        // plug-in reach the current test's server; echo is off so nothing is printed.
        server = new CraftServer(new File("target/classes"), false);
        // Steve joins as op and Alex does not; CraftPlayer.hasPermission returns only the op flag,
        // so Alex lacks every permission.
        steve = server.join("Steve", true);
        alex = server.join("Alex", false);
    }

    /** What the player is shown while the action runs. */
    static List<String> shown(CraftPlayer player, Runnable action) {
        // Clearing first keeps earlier output out of the result; the copy freezes it, because
        // shown keeps growing.
        player.shown.clear();
        action.run();
        return List.copyOf(player.shown);
    }

    /** What the server logs as errors, such as a handler's exception, while the action runs. */
    static String errors(Runnable action) {
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setErr(new PrintStream(log, true));
        try {
            action.run();
        } finally {
            // Restored in finally so a failing assertion inside the action does not leave the real
            // error stream redirected for later tests.
            System.setErr(err);
        }
        return log.toString();
    }

    List<String> typed(String line) {
        return shown(steve, () -> steve.performCommand(line));
    }

    /** In menu mode, opens the gamemode GUI and picks the mode's diamond block. */
    void choose(int mode) {
        steve.performCommand("gm");
        // Mode 0 to 3 maps to slot 10, 12, 14 or 16, the diamond blocks checked in
        // guiLeadsToTheSelectionAndCancelsEveryClick; e.g. mode 2 clicks slot 14.
        steve.click(10 + 2 * mode);
    }

    @Test
    void startEnablesThePluginFromItsDescription() {
        assertInstanceOf(GMCMD.class, Bukkit.getPluginCommand("gm").getExecutor());
        // Exactly one listener must be registered by onEnable, and the respawn test relies on it
        // being at index 0.
        assertEquals(1, Bukkit.getPluginManager().listeners.size());
        assertInstanceOf(GMInventorySelectListener.class, Bukkit.getPluginManager().listeners.get(0));
        server.stop();
    }

    @Test
    void numberSetsOwnGameMode() {
        for (GameMode mode : GameMode.values()) {
            int n = mode.ordinal();
            // The ordinal equals the typed number because the enum runs SURVIVAL, CREATIVE,
            // ADVENTURE, SPECTATOR; e.g. "gm 2" must show "[game mode ADVENTURE]" before the
            // message and the sound.
            assertEquals(List.of("[game mode " + mode + "]", P + " Gamemode " + n + " gesetzt.", "[sound LEVEL_UP]"), typed("gm " + n));
        }
    }

    @Test
    void numberAndNameSetsThatPlayersModeOnlyWhenOnline() {
        for (GameMode mode : GameMode.values()) {
            int n = mode.ordinal();
            // The lowercase "alex" still finds Alex because player lookup ignores case, and the
            // message echoes the name as typed; Steve gets only the message and sound, since the
            // mode change shows up on Alex's list.
            assertEquals(List.of(P + " Gamemode " + n + " für §balex gesetzt.", "[sound LEVEL_UP]"), typed("gm " + n + " alex"));
            assertEquals(mode, alex.getGameMode());
            assertEquals(List.of(P + " Spieler NICHT online! ERROR", "[sound ANVIL_LAND]"), typed("gm " + n + " Nobody"));
        }
        // Targeting others must never touch the sender's own mode.
        assertEquals(GameMode.SURVIVAL, steve.getGameMode());
    }

    @Test
    void helpForBareCommandAndUnmatchedArguments() {
        List<String> help = List.of(P + "§7/gm toggle menu §f- §6Toggled das Menü (/gm)",
                P + "§7/gm §f- §6Öffnet das Menü/Zeigt Hilfe an",
                P + "§7/gm <0,1,2,3> §f- §6Ändert deinen Gamemode",
                P + "§7/gm <0,1,2,3> <Player> §f- §6Ändert den Gamemode eines Users",
                "[sound LEVEL_UP]");
        // A bare command, an out-of-range number, too many arguments and "toggle" without "menu"
        // all fall back to the same help.
        for (String line : new String[] {"gm", "gm 5", "gm 0 a b", "gm toggle"}) {
            assertEquals(help, typed(line));
        }
    }

    @Test
    void menuModeTogglesAndRefusesEveryNumericForm() {
        // Mixed case "TOGGLE Menu" is accepted, so the words are matched without regard to case.
        assertEquals(List.of(P + "§7Du hast das §aMenu §7aktiviert und musst nun §anur noch §7/gm schreiben :)", "[sound NOTE_PLING]"),
                typed("gm TOGGLE Menu"));
        for (String line : NUMERIC_FORMS) {
            assertEquals(List.of(P + " Menü getoggled! Nur /gm verfügbar! ERROR", "[sound ANVIL_LAND]"), typed(line));
        }
        // The refused forms that named Alex left his mode unchanged.
        assertEquals(GameMode.SURVIVAL, alex.getGameMode());
        assertEquals(List.of(P + "§7Du hast das §aMenu §7deaktiviert und musst nun §7/gm §awieder §7ausschreiben :)", "[sound NOTE_PLING]"),
                typed("gm toggle menu"));
        // Toggling a second time switches menu mode off, so numbers work again.
        assertTrue(typed("gm 1").contains("[game mode CREATIVE]"));
    }

    @Test
    void withoutPermissionEveryFormIsRefused() {
        for (String line : new String[] {"gm", "gm 1", "gm 1 Steve", "gm toggle menu"}) {
            // Without permission, even the toggle and the bare command are refused before anything
            // else is checked.
            assertEquals(List.of(P + " Kein Recht! ERROR", "[sound ANVIL_LAND]"), shown(alex, () -> alex.performCommand(line)));
        }
        assertEquals(GameMode.SURVIVAL, alex.getGameMode());
        assertEquals(GameMode.SURVIVAL, steve.getGameMode());
    }

    @Test
    void guiLeadsToTheSelectionAndCancelsEveryClick() {
        // Menu mode must be on, or a bare /gm only prints help instead of opening the GUI.
        steve.performCommand("gm toggle menu");
        steve.performCommand("gm");
        Inventory gui = steve.getOpenInventory();
        assertEquals("§3Gamemode GUI", gui.getName());
        assertEquals(27, gui.getSize());
        for (int slot = 0; slot < 27; slot++) {
            // Gives the mode number for a diamond-block slot and -1 for a pane; e.g. slot 14 gives
            // 2, which must be named "§3Gamemode 2".
            int mode = List.of(10, 12, 14, 16).indexOf(slot);
            ItemStack item = gui.getItem(slot);
            assertEquals(mode < 0 ? Material.STAINED_GLASS_PANE : Material.DIAMOND_BLOCK, item.getType());
            assertEquals(mode < 0 ? "§e" : "§3Gamemode " + mode, item.getItemMeta().getDisplayName());
        }
        assertEquals(List.of(), shown(steve, () -> assertTrue(steve.click(13).isCancelled())));
        // Slot 40 lies past the 27 GUI slots, in the player's own inventory; that click is
        // cancelled too and must log no error.
        assertEquals("", errors(() -> assertTrue(steve.click(40).isCancelled())));
        assertSame(gui, steve.getOpenInventory());

        // Slot 12 is the Creative block; clicking it replaces the GUI with the selection
        // inventory.
        assertTrue(steve.click(12).isCancelled());
        Inventory selection = steve.getOpenInventory();
        assertEquals(SELECTION, selection.getName());
        assertEquals("§cFür dich selbst", selection.getItem(11).getItemMeta().getDisplayName());
        assertEquals("§cFür jemand bestimmtes", selection.getItem(15).getItemMeta().getDisplayName());
        // Slot 12 here is neither choice (11 or 15), so nothing is shown and the selection stays
        // open.
        assertEquals(List.of(), shown(steve, () -> assertTrue(steve.click(12).isCancelled())));
        assertEquals("", errors(() -> assertTrue(steve.click(40).isCancelled())));
        assertSame(selection, steve.getOpenInventory());
    }

    @Test
    void forYourselfSetsTheChosenMode() {
        steve.performCommand("gm toggle menu");
        for (GameMode mode : GameMode.values()) {
            choose(mode.ordinal());
            // Expected order: message, sound, mode change, then the selection closes.
            assertEquals(List.of(P + "§7Dein Gamemode wurde zu §a" + NAMES[mode.ordinal()] + " §7geändert!", "[sound NOTE_PLING]",
                    "[game mode " + mode + "]", "[closes " + SELECTION + "]"), shown(steve, () -> steve.click(11)));
        }
    }

    @Test
    void forSomeoneElseTakesTheNextChatLineOnly() {
        steve.performCommand("gm toggle menu");
        for (GameMode mode : GameMode.values()) {
            choose(mode.ordinal());
            // Choosing someone else closes the selection without the cancel message that
            // closeInventory otherwise shows (see closingTheSelectionCancelsAndForgetsTheMode).
            assertEquals(List.of(P + "§7Bitte gib in den §aChat §7den Namen des Spielers ein, dessen §aGamemode §7geändert werden soll.",
                    "[closes " + SELECTION + "]"), shown(steve, () -> steve.click(15)));
            // An offline name ends the prompt, so the next round walks the menu again.
            assertEquals(List.of(P + "§7Dieser Spieler ist §cnicht §7online! GamemodeChanger wurde §cabgebrochen§7!", "[sound ANVIL_LAND]"),
                    shown(steve, () -> steve.chat("Nobody")));

            choose(mode.ordinal());
            steve.click(15);
            alex.shown.clear();
            // The third line is the server's own /gamemode reply, and dispatch throws off the main
            // thread, so this can only pass if the plug-in ran the command through a scheduler
            // task, which chat runs after its chat thread ends.
            assertEquals(List.of(P + "§7Der Gamemode von §balex §7wurde zu §a" + NAMES[mode.ordinal()] + " §7geändert!",
                    "[sound NOTE_PLING]", "Set Alex's game mode to " + mode), shown(steve, () -> steve.chat("alex")));
            // The target sees only the change of mode.
            assertEquals(List.of("[game mode " + mode + "]"), alex.shown);
        }
        // With no prompt pending, the same word is ordinary chat and reaches every online player.
        assertEquals(List.of("<Steve> alex"), shown(alex, () -> steve.chat("alex")));
    }

    @Test
    void closingTheSelectionCancelsAndForgetsTheMode() {
        steve.performCommand("gm toggle menu");
        steve.performCommand("gm");
        // Closing the first GUI shows only the close, with no cancel message.
        assertEquals(List.of("[closes §3Gamemode GUI]"), shown(steve, steve::closeInventory));

        choose(0);
        // The close is shown before the close event runs, so the cancel message and sound come
        // after it.
        assertEquals(List.of("[closes " + SELECTION + "]", P + "§7Gamemode-Auswahl §cabgebrochen§7!", "[sound ANVIL_LAND]"),
                shown(steve, steve::closeInventory));
        choose(2);
        steve.click(11);
        // The earlier choice of mode 0 was forgotten: picking 2 and then "for yourself" gives
        // ADVENTURE.
        assertEquals(GameMode.ADVENTURE, steve.getGameMode());
    }

    @Test
    void quitForgetsThePendingChoiceAndMenuMode() {
        steve.performCommand("gm toggle menu");
        choose(1);
        steve.click(15);
        // Steve leaves with menu mode on and a chat prompt pending; the quit event must clear him
        // from each static set the plug-in keeps.
        server.quit("Steve");
        assertFalse(GMCMD.MenuActive.contains(steve));
        assertFalse(GMInventorySelectListener.gm1.contains(steve));
        assertFalse(GMInventorySelectListener.setOther.contains(steve));
    }

    @Test
    void respawnSendsTheClientCommandAfterTheTicks() throws InterruptedException {
        GMInventorySelectListener listener = (GMInventorySelectListener) Bukkit.getPluginManager().listeners.get(0);
        long start = System.nanoTime();
        listener.Respawn(steve, 4);
        while (!steve.shown.contains("[respawns]")) {
            assertTrue(System.nanoTime() - start < 5_000_000_000L, "no respawn");
            Thread.sleep(5);
        }
        // Four ticks at 50 ms each is 200 ms, the least time that may pass; the loop above polls
        // every 5 ms and fails after 5 seconds.
        assertTrue(System.nanoTime() - start >= 200_000_000L, "respawned before 4 ticks");
    }

    static String describe(ItemStack item) {
        ItemMeta meta = item.getItemMeta();
        // Adds the colour as hex, e.g. 0xff0000 gives "#ff0000", or the skull's owner; toHexString
        // drops leading zeros.
        String kind = meta instanceof LeatherArmorMeta leather ? " #" + Integer.toHexString(leather.getColor().asRGB())
                : meta instanceof SkullMeta skull ? " of " + skull.getOwner() : "";
        return item.getType() + " x" + item.getAmount() + ":" + item.getDurability() + " " + meta.getDisplayName() + " "
                + meta.getLore() + " " + meta.getEnchants() + kind;
    }

    @Test
    void itemApiBuildsEachKindOfStack() {
        Material m = Material.DIAMOND_SWORD;
        Material coat = Material.LEATHER_CHESTPLATE;
        Color red = Color.fromRGB(0xff0000);
        Enchantment a = Enchantment.DAMAGE_ALL;
        Enchantment b = Enchantment.DURABILITY;
        Enchantment c = Enchantment.KNOCKBACK;
        byte d = 2;
        // Without lore the lore is null and the enchantment map is empty.
        assertEquals("DIAMOND_SWORD x1:2 N null {}", describe(new ItemAPI("N", m, d, 1).build()));
        // Level 9 is above DAMAGE_ALL's maximum of 5 in the stub, yet the expected map keeps it,
        // as it keeps 8 and 7 below.
        assertEquals("DIAMOND_SWORD x1:2 N [l1] {DAMAGE_ALL=9}", describe(new ItemAPI("N", m, d, 1, a, 9, "l1").build()));
        assertEquals("DIAMOND_SWORD x1:2 N [l1, l2] {DAMAGE_ALL=9}", describe(new ItemAPI("N", m, d, 1, a, 9, "l1", "l2").build()));
        assertEquals("DIAMOND_SWORD x1:2 N [l1, l2, l3, l4] {DAMAGE_ALL=9}",
                describe(new ItemAPI("N", m, d, 1, a, 9, "l1", "l2", "l3", "l4").build()));
        assertEquals("DIAMOND_SWORD x1:2 N [l1] {}", describe(new ItemAPI("N", m, d, 1, "l1").build()));
        assertEquals("DIAMOND_SWORD x1:2 N [l1, l2] {}", describe(new ItemAPI("N", m, d, 1, "l1", "l2").build()));
        assertEquals("DIAMOND_SWORD x1:2 N null {DAMAGE_ALL=9}", describe(new ItemAPI("N", m, d, 1, a, 9).build()));
        assertEquals("DIAMOND_SWORD x1:2 N null {DAMAGE_ALL=9, DURABILITY=8}", describe(new ItemAPI("N", m, d, 1, a, 9, b, 8).build()));
        assertEquals("DIAMOND_SWORD x1:2 N [l1] {DAMAGE_ALL=9, DURABILITY=8}", describe(new ItemAPI("N", m, d, 1, a, 9, b, 8, "l1").build()));
        assertEquals("DIAMOND_SWORD x1:2 N null {DAMAGE_ALL=9, DURABILITY=8, KNOCKBACK=7}",
                describe(new ItemAPI("N", m, d, 1, a, 9, b, 8, c, 7).build()));
        assertEquals("DIAMOND_SWORD x1:2 N [l1] {DAMAGE_ALL=9, DURABILITY=8, KNOCKBACK=7}",
                describe(new ItemAPI("N", m, d, 1, a, 9, b, 8, c, 7, "l1").build()));
        assertEquals("LEATHER_CHESTPLATE x3:0 N null {} #ff0000", describe(new ItemAPI("N", coat, (byte) 0, 3, red).buildLeather()));
        assertEquals("LEATHER_CHESTPLATE x3:0 N [l1] {} #ff0000", describe(new ItemAPI("N", coat, (byte) 0, 3, red, "l1").buildLeather()));
        assertEquals("LEATHER_CHESTPLATE x3:0 N null {DURABILITY=8} #ff0000",
                describe(new ItemAPI("N", coat, (byte) 0, 3, red, b, 8).buildLeather()));
        assertEquals("LEATHER_CHESTPLATE x3:0 N [l1] {DURABILITY=8} #ff0000",
                describe(new ItemAPI("N", coat, (byte) 0, 3, red, b, 8, "l1").buildLeather()));
        // Passing no material still gives SKULL_ITEM with durability 3.
        assertEquals("SKULL_ITEM x2:3 N null {} of Alex", describe(new ItemAPI("N", "Alex", 2).buildSkull()));
        assertEquals("SKULL_ITEM x2:3 N [l1] {} of Alex", describe(new ItemAPI("N", "Alex", 2, "l1").buildSkull()));
        assertEquals("SKULL_ITEM x2:3 N [l1, l2] {} of Alex", describe(new ItemAPI("N", "Alex", 2, "l1", "l2").buildSkull()));
        // buildNorm sets no name, so the display name reads null.
        assertEquals("DIAMOND_SWORD x64:2 null null {}", describe(new ItemAPI(m, d, 64).buildNorm()));
    }
}
