/*
 * Builds a 27-slot chest GUI with four game-mode buttons and opens it for the given player. Every
 * slot is filled: glass-pane placeholders everywhere except slots 10, 12, 14 and 16, which hold
 * diamond blocks labeled Gamemode 0 to 3. Each call creates a new inventory with no holder, so it
 * is not tied to any block or entity.
 */
package me.ElreLor.SimpleGamemodes.Inventorys;

import me.ElreLor.SimpleGamemodes.api.ItemAPI;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class GMInventory {
	
	public static void openGMInventorySet(Player player) {
		
		// The size must be a multiple of 9, and 27 gives three rows of nine. A slot number is row
		// × 9 + column, counted from zero.
		Inventory GMInventorySet = Bukkit.createInventory(null, 27, "§3Gamemode GUI");
		
		// A single stack is reused for every filler slot.
		ItemStack placeholder = new ItemAPI("§e", Material.STAINED_GLASS_PANE, (byte)15, 1).build();
		
		GMInventorySet.setItem(0, placeholder);
		GMInventorySet.setItem(1, placeholder);
		GMInventorySet.setItem(2, placeholder);
		GMInventorySet.setItem(3, placeholder);
		GMInventorySet.setItem(4, placeholder);
		GMInventorySet.setItem(5, placeholder);
		GMInventorySet.setItem(6, placeholder);
		GMInventorySet.setItem(7, placeholder);
		GMInventorySet.setItem(8, placeholder);
		GMInventorySet.setItem(9, placeholder);
		// The middle row covers slots 9 to 17. Slot 10 is row 1, column 1, and the buttons sit
		// every second slot, so the row reads pane, GM0, pane, GM1, pane, GM2, pane, GM3, pane.
		GMInventorySet.setItem(10, new ItemAPI("§3Gamemode 0", Material.DIAMOND_BLOCK, (byte)0, 1, "§7Setzte den Gamemode §20§7.").build());
		GMInventorySet.setItem(11, placeholder);
		GMInventorySet.setItem(12, new ItemAPI("§3Gamemode 1", Material.DIAMOND_BLOCK, (byte)0, 1, "§7Setzte den Gamemode §21§7.").build());
		GMInventorySet.setItem(13, placeholder);
		GMInventorySet.setItem(14, new ItemAPI("§3Gamemode 2", Material.DIAMOND_BLOCK, (byte)0, 1, "§7Setzte den Gamemode §22§7.").build());
		GMInventorySet.setItem(15, placeholder);
		GMInventorySet.setItem(16, new ItemAPI("§3Gamemode 3", Material.DIAMOND_BLOCK, (byte)0, 1, "§7Setzte den Gamemode §23§7.").build());
		GMInventorySet.setItem(17, placeholder);
		GMInventorySet.setItem(18, placeholder);
		GMInventorySet.setItem(19, placeholder);
		GMInventorySet.setItem(20, placeholder);
		GMInventorySet.setItem(21, placeholder);
		GMInventorySet.setItem(22, placeholder);
		GMInventorySet.setItem(23, placeholder);
		GMInventorySet.setItem(24, placeholder);
		GMInventorySet.setItem(25, placeholder);
		GMInventorySet.setItem(26, placeholder);
		
		// The GUI only appears once every slot is set.
		player.openInventory(GMInventorySet);
		
	}

}
