/*
 * Builds a second 27-slot chest GUI with two choices, for yourself or for a chosen player, and
 * opens it for the given player. The layout works like GMInventory: glass-pane placeholders fill
 * every slot except 11 and 15, which hold labeled beacons. Its title is the GMInventory title plus
 * an underlined suffix, so the two windows can be told apart by title.
 */
package me.ElreLor.SimpleGamemodes.Inventorys;

import me.ElreLor.SimpleGamemodes.api.ItemAPI;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class GMInventorySelect {
	
	public static void openGMInventorySelect(Player player) {
		
		// A null holder means the inventory belongs to no block or entity. Three rows of nine give
		// the 27 slots.
		Inventory GMInventorySelectSet = Bukkit.createInventory(null, 27, "§3Gamemode GUI §nAuswahl");
		
		// One filler stack is created and placed in all 25 non-button slots.
		ItemStack placeholder = new ItemAPI("§e", Material.STAINED_GLASS_PANE, (byte)15, 1).build();
		
		GMInventorySelectSet.setItem(0, placeholder);
		GMInventorySelectSet.setItem(1, placeholder);
		GMInventorySelectSet.setItem(2, placeholder);
		GMInventorySelectSet.setItem(3, placeholder);
		GMInventorySelectSet.setItem(4, placeholder);
		GMInventorySelectSet.setItem(5, placeholder);
		GMInventorySelectSet.setItem(6, placeholder);
		GMInventorySelectSet.setItem(7, placeholder);
		GMInventorySelectSet.setItem(8, placeholder);
		GMInventorySelectSet.setItem(9, placeholder);
		GMInventorySelectSet.setItem(10, placeholder);
		// Slot 11 is row 1, column 2, and slot 15 is row 1, column 6. Both sit two columns from
		// the centre slot 13 (column 4), so the pair is symmetric in the middle row.
		GMInventorySelectSet.setItem(11, new ItemAPI("§cFür dich selbst", Material.BEACON, (byte)0, 1, "Setzt einen Gamemode für dich selber.").build());
		GMInventorySelectSet.setItem(12, placeholder);
		GMInventorySelectSet.setItem(13, placeholder);
		GMInventorySelectSet.setItem(14, placeholder);
		GMInventorySelectSet.setItem(15, new ItemAPI("§cFür jemand bestimmtes", Material.BEACON, (byte)0, 1, "§7Setzte einen Gamemode für eine bestimmte Person.").build());
		GMInventorySelectSet.setItem(16, placeholder);
		GMInventorySelectSet.setItem(17, placeholder);
		GMInventorySelectSet.setItem(18, placeholder);
		GMInventorySelectSet.setItem(19, placeholder);
		GMInventorySelectSet.setItem(20, placeholder);
		GMInventorySelectSet.setItem(21, placeholder);
		GMInventorySelectSet.setItem(22, placeholder);
		GMInventorySelectSet.setItem(23, placeholder);
		GMInventorySelectSet.setItem(24, placeholder);
		GMInventorySelectSet.setItem(25, placeholder);
		GMInventorySelectSet.setItem(26, placeholder);
		
		// A new inventory is created on every call, so nothing placed in it carries over between
		// openings.
		player.openInventory(GMInventorySelectSet);
		
	}

}
