/*
 * Runs a two-step gamemode menu kept in shared static player lists. A click in "§3Gamemode GUI"
 * records the chosen mode by adding the player to gm0 to gm3 and opens the selection inventory. A
 * click there either applies that mode to the clicker, or puts them in setOther so onChat can read
 * a target name and run the gamemode command for it. alreadyOnline marks closes caused by a choice
 * so that onInvClose cancels only real aborts, and onQuit clears every list.
 */
package me.ElreLor.SimpleGamemodes.Listener;

import java.util.ArrayList;

import me.ElreLor.SimpleGamemodes.Commands.GMCMD;
import me.ElreLor.SimpleGamemodes.Inventorys.GMInventorySelect;
import me.ElreLor.SimpleGamemodes.Main.Main;

import net.minecraft.server.v1_8_R1.EnumClientCommand;
import net.minecraft.server.v1_8_R1.PacketPlayInClientCommand;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Sound;
import org.bukkit.craftbukkit.v1_8_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class GMInventorySelectListener implements Listener {
   private Main main;

public GMInventorySelectListener(Main main){
	  	this.main = main; 
	    Bukkit.getPluginManager().registerEvents(this, main);
   }
   
	/**
	 * Pending mode per player: gm0 to gm3 hold players who picked Survival, Creative, Adventure or
	 * Spectator in the first menu, until the choice is applied, aborted or the player quits.
	 */
	public static ArrayList<Player> gm0 = new ArrayList<Player>();
	public static ArrayList<Player> gm1 = new ArrayList<Player>();
	public static ArrayList<Player> gm2 = new ArrayList<Player>();
	public static ArrayList<Player> gm3 = new ArrayList<Player>();	
	/**
	 * Players whose next chat message is taken as a target name instead of being sent to chat.
	 */
	public static ArrayList<Player> setOther = new ArrayList<Player>();
	/**
	 * Marks a close of the selection inventory as caused by a choice, so onInvClose keeps the
	 * pending lists instead of reporting a cancel.
	 */
	public static ArrayList<Player> alreadyOnline = new ArrayList<Player>();


	public static ArrayList<Player> respawnItems = new ArrayList<Player>();
	
	
@EventHandler
public void onInvClick(InventoryClickEvent e){
	Player player = (Player ) e.getWhoClicked();
	// The inventory title alone tells the two menus apart, and both cancel every click.
	if (e.getInventory().getName().equals("§3Gamemode GUI")){
		e.setCancelled(true);
		if (e.getCurrentItem() == null || e.getCurrentItem().getItemMeta() == null || e.getCurrentItem().getItemMeta().getDisplayName() == null) return;
		if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§3Gamemode 0")){
			// Only the list is written here; the mode is applied later, from the selection menu or
			// from onChat.
			gm0.add(player);
			GMInventorySelect.openGMInventorySelect(player);
		} else
		if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§3Gamemode 1")){
			gm1.add(player);
			GMInventorySelect.openGMInventorySelect(player);

		} else
		if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§3Gamemode 2")){
			gm2.add(player);
			GMInventorySelect.openGMInventorySelect(player);
		
		} else
		if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§3Gamemode 3")){
			gm3.add(player);
			GMInventorySelect.openGMInventorySelect(player);

		}
	} else 
		if (e.getInventory().getName().equals("§3Gamemode GUI §nAuswahl")){
			e.setCancelled(true);
			if (e.getCurrentItem() == null || e.getCurrentItem().getItemMeta() == null || e.getCurrentItem().getItemMeta().getDisplayName() == null) return;
			if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§cFür dich selbst")){
				// The lists are checked from gm0 to gm3, so a player found in more than one list
				// gets the first mode that matches.
				if (gm0.contains(player)){
					player.sendMessage(GMCMD.prefix+ "§7Dein Gamemode wurde zu §aSurvival §7geändert!");
					player.playSound(player.getLocation(), Sound.NOTE_PLING, 1, 1);
					player.setGameMode(GameMode.SURVIVAL);
					// Set before closeInventory, which fires the close event, so onInvClose skips
					// the cancel message; cleared afterwards so later closes count as aborts
					// again.
					alreadyOnline.add(player);
					player.closeInventory();					
					gm0.remove(player);
					alreadyOnline.remove(player);
					
					
				} else
				if (gm1.contains(player)){
					player.sendMessage(GMCMD.prefix+ "§7Dein Gamemode wurde zu §aCreative §7geändert!");
					player.playSound(player.getLocation(), Sound.NOTE_PLING, 1, 1);
					player.setGameMode(GameMode.CREATIVE);
					alreadyOnline.add(player);
					player.closeInventory();	
					alreadyOnline.remove(player);
					gm1.remove(player);
				} else
				if (gm2.contains(player)){
					player.sendMessage(GMCMD.prefix+ "§7Dein Gamemode wurde zu §aAdventure §7geändert!");
					player.playSound(player.getLocation(), Sound.NOTE_PLING, 1, 1);
					player.setGameMode(GameMode.ADVENTURE);
					alreadyOnline.add(player);
					player.closeInventory();
					alreadyOnline.remove(player);
					gm2.remove(player);
				} else
				if (gm3.contains(player)){
					player.sendMessage(GMCMD.prefix+ "§7Dein Gamemode wurde zu §aSpectator §7geändert!");
					player.playSound(player.getLocation(), Sound.NOTE_PLING, 1, 1);
					player.setGameMode(GameMode.SPECTATOR);
					alreadyOnline.add(player);
					player.closeInventory();
					alreadyOnline.remove(player);
					gm3.remove(player);
			}	
			
		} else
			if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§cFür jemand bestimmtes")){
			// Unlike the self branch, the flag stays set after closing, so the pending mode
			// survives until onChat clears it.
			alreadyOnline.add(player);
				player.sendMessage(GMCMD.prefix + "§7Bitte gib in den §aChat §7den Namen des Spielers ein, dessen §aGamemode §7geändert werden soll.");
				setOther.add(player);
				player.closeInventory();
			}
		}
}
@SuppressWarnings("static-access")
@EventHandler
		public void onInvClose(InventoryCloseEvent e){
	// Closes of the first menu are ignored, so the mode just recorded survives while the selection
	// menu replaces it.
	if(e.getInventory().getName().equals("§3Gamemode GUI §nAuswahl")){
		// A close without the flag is an abort: every pending list for the player is cleared and
		// an anvil sound plays.
		if (!alreadyOnline.contains(e.getPlayer())){
			e.getPlayer().sendMessage(GMCMD.prefix+ "§7Gamemode-Auswahl §cabgebrochen§7!");
			gm0.remove(e.getPlayer());
			gm1.remove(e.getPlayer());
			gm2.remove(e.getPlayer());
			gm3.remove(e.getPlayer());
			setOther.remove(e.getPlayer());
			((Player) e.getPlayer()).playSound(e.getPlayer().getLocation(), Sound.ANVIL_LAND, 1, 1);
		}
	}

}

/**
 * Drops everything this class and GMCMD.MenuActive hold for the departing player.
 */
@EventHandler
public void onQuit(PlayerQuitEvent e){
	gm0.remove(e.getPlayer());
	gm1.remove(e.getPlayer());
	gm2.remove(e.getPlayer());
	gm3.remove(e.getPlayer());
	GMCMD.MenuActive.remove(e.getPlayer());
	setOther.remove(e.getPlayer());
	alreadyOnline.remove(e.getPlayer());
}
/**
 * Schedules a client-command packet with PERFORM_RESPAWN on the player's connection handle after
 * Time server ticks, so the server handles it as a respawn request from that client.
 */
public  void Respawn(final Player player, int Time){
	Bukkit.getScheduler().runTaskLater(this.main, new Runnable(){
		public void run(){
			  ((CraftPlayer)player).getHandle().playerConnection.a(new PacketPlayInClientCommand(EnumClientCommand.PERFORM_RESPAWN));
			
		}
}, Time);
}


@EventHandler
public void onChat(AsyncPlayerChatEvent e){
	String message = e.getMessage();
	// Only players waiting for a target name are intercepted; their message is cancelled so it
	// never reaches chat.
	if (setOther.contains(e.getPlayer())){
		e.setCancelled(true);
		// The chat event runs off the main thread, so the lookup, the lists and the command run as a task on the main thread.
		Bukkit.getScheduler().runTask(this.main, new Runnable(){
			public void run(){
		// alreadyOnline and setOther are cleared before the mode check, so the wait ends whether
		// or not a target is found; a player in none of gm0 to gm3 is only cleared.
		alreadyOnline.remove(e.getPlayer());
		// The typed message is the lookup key; if no online player matches, setGamemodeO is null
		// and the abort branch runs.
		Player setGamemodeO = Bukkit.getPlayer(message);
		setOther.remove(e.getPlayer());
	 if ( gm0.contains(e.getPlayer())  ){
		if (setGamemodeO != null){
			// The message echoes the typed text, while the command below uses the name of the
			// player the lookup returned.
			e.getPlayer().sendMessage(GMCMD.prefix+ "§7Der Gamemode von §b"+ e.getMessage()  + " §7wurde zu §aSurvival §7geändert!");
			e.getPlayer().playSound(e.getPlayer().getLocation(), Sound.NOTE_PLING, 1, 1);
			// The change goes through the gamemode command run as the clicker, so it depends on
			// that player being allowed to use it.
			e.getPlayer().performCommand("gamemode 0 "+ setGamemodeO.getName());
		} else {
			e.getPlayer().sendMessage(GMCMD.prefix+ "§7Dieser Spieler ist §cnicht §7online! GamemodeChanger wurde §cabgebrochen§7!");
			e.getPlayer().playSound(e.getPlayer().getLocation(), Sound.ANVIL_LAND, 1, 1);
		}
		// The pending mode is dropped on success and on failure alike, so a wrong name needs a new
		// pass through both menus.
		gm0.remove(e.getPlayer());
	 } else
	 if ( gm1.contains(e.getPlayer())  ){
			if (setGamemodeO != null){
				e.getPlayer().sendMessage(GMCMD.prefix+ "§7Der Gamemode von §b"+ e.getMessage()  + " §7wurde zu §aCreative §7geändert!");
				e.getPlayer().playSound(e.getPlayer().getLocation(), Sound.NOTE_PLING, 1, 1);
				e.getPlayer().performCommand("gamemode 1 "+ setGamemodeO.getName());
			} else {
				e.getPlayer().sendMessage(GMCMD.prefix+ "§7Dieser Spieler ist §cnicht §7online! GamemodeChanger wurde §cabgebrochen§7!");
				e.getPlayer().playSound(e.getPlayer().getLocation(), Sound.ANVIL_LAND, 1, 1);
			}
			gm1.remove(e.getPlayer());	
	 } else
	 if ( gm2.contains(e.getPlayer())  ){
			if (setGamemodeO != null){
				e.getPlayer().sendMessage(GMCMD.prefix+ "§7Der Gamemode von §b"+ e.getMessage()  + " §7wurde zu §aAdventure §7geändert!");
				e.getPlayer().playSound(e.getPlayer().getLocation(), Sound.NOTE_PLING, 1, 1);
				e.getPlayer().performCommand("gamemode 2 "+ setGamemodeO.getName());
			} else {
				e.getPlayer().sendMessage(GMCMD.prefix+ "§7Dieser Spieler ist §cnicht §7online! GamemodeChanger wurde §cabgebrochen§7!");
				e.getPlayer().playSound(e.getPlayer().getLocation(), Sound.ANVIL_LAND, 1, 1);
			}
			gm2.remove(e.getPlayer());
	 } else
	 if ( gm3.contains(e.getPlayer())  ){
			if (setGamemodeO != null){
				e.getPlayer().sendMessage(GMCMD.prefix+ "§7Der Gamemode von §b"+ e.getMessage()  + " §7wurde zu §aSpectator §7geändert!");
				e.getPlayer().playSound(e.getPlayer().getLocation(), Sound.NOTE_PLING, 1, 1);
				e.getPlayer().performCommand("gamemode 3 "+ setGamemodeO.getName());
			} else {
				e.getPlayer().sendMessage(GMCMD.prefix+ "§7Dieser Spieler ist §cnicht §7online! GamemodeChanger wurde §cabgebrochen§7!");
				e.getPlayer().playSound(e.getPlayer().getLocation(), Sound.ANVIL_LAND, 1, 1);
			}
			gm3.remove(e.getPlayer());
	 }
			}
		});
	}
	}
}
