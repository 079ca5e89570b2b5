/*
 * Cancels every click in the inventory titled "§3Gamemode GUI", keeping its items in place, and
 * then checks the clicked item's display name. The constructor registers the listener with the
 * plugin manager, so constructing it is enough to receive events.
 */
package me.ElreLor.SimpleGamemodes.Listener;

import java.util.ArrayList;

import me.ElreLor.SimpleGamemodes.Main.Main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class GMInventoryListener implements Listener {
   private Main main;
public GMInventoryListener(Main main){
	  	this.main = main; 
	    Bukkit.getPluginManager().registerEvents(this, main);
   }
   
	public static ArrayList<Player> gm0 = new ArrayList<Player>();
	public static ArrayList<Player> gm1 = new ArrayList<Player>();
	public static ArrayList<Player> gm2 = new ArrayList<Player>();
	public static ArrayList<Player> gm3 = new ArrayList<Player>();	

@EventHandler
public void onGMClick(InventoryClickEvent e){
	Player player = (Player ) e.getWhoClicked();
	if (e.getInventory().getName().equals("§3Gamemode GUI")){
		e.setCancelled(true);
		// Empty slots, items without meta and items without a display name end the handler here,
		// after the click is already cancelled.
		if (e.getCurrentItem() == null || e.getCurrentItem().getItemMeta() == null || e.getCurrentItem().getItemMeta().getDisplayName() == null) return;
		if (e.getCurrentItem().getItemMeta().getDisplayName().equals("§3Gamemode 0")){
		}
	}
	}
}
