/*
 * Handles the /gm command, which changes a player's game mode or toggles a menu mode. The
 * constructor binds this executor to the "gm" command, so an instance has to be created before the
 * command reaches onCommand. Each call rejects non-players, then requires the "system.gm"
 * permission, then picks a branch from the argument count and text. Players in the shared static
 * MenuActive list are refused every numbered form, and bare /gm opens the GMInventory GUI for them
 * instead of printing help.
 */
package me.ElreLor.SimpleGamemodes.Commands;

import java.util.ArrayList;

import me.ElreLor.SimpleGamemodes.Inventorys.GMInventory;
import me.ElreLor.SimpleGamemodes.Main.Main;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class GMCMD implements CommandExecutor {
	
	private Main main;
	
	public GMCMD(Main main) {
		this.main = main;
		// Binding happens as a side effect of construction, and each new instance replaces the
		// previous executor for "gm".
		Bukkit.getPluginCommand("gm").setExecutor(this);
	}
	
	
	/**
	 * Every message starts with this; most add a space after it, but the toggle messages append
	 * their text directly.
	 */
	public static String prefix = "§aGamemode §7»";
	
	/**
	 * Static, so it is shared by all instances and keeps its state across command calls. Only the
	 * toggle branch adds or removes players, and it checks contains first, so this code never adds
	 * a player twice.
	 */
	public static ArrayList<Player> MenuActive = new ArrayList<>(); 
	
	public boolean onCommand(CommandSender s, Command cmd, String label, String[] args) {
		
		// Only a player can use /gm; the console or a command block is told so.
		if (!(s instanceof Player)) {
			s.sendMessage(prefix + " Nur für Spieler! ERROR");
			return true;
		}
		Player player = (Player) s;
		
		// One permission covers every form, including help and the menu toggle.
		if (player.hasPermission("system.gm")) {
			
			// The digits map to modes as 0 SURVIVAL, 1 CREATIVE, 2 ADVENTURE, 3 SPECTATOR, and the
			// branches are tried in order. For example, "/gm 1" reaches the second branch and sets
			// CREATIVE on the sender.
			if ((args.length == 1) && (args[0].equalsIgnoreCase("0"))) {
				
				// While the menu mode is on, the numbered forms only answer with an error.
				if (!MenuActive.contains(player)) {
					
					player.setGameMode(GameMode.SURVIVAL);
					player.sendMessage(prefix + " Gamemode 0 gesetzt.");
					player.playSound(player.getLocation(), Sound.LEVEL_UP, 1, 1);
					
				} else {
					
					player.sendMessage(prefix + " Menü getoggled! Nur /gm verfügbar! ERROR");
					player.playSound(player.getLocation(), Sound.ANVIL_LAND, 1, 1);
					
				}
				
				
				} else if ((args.length == 1) && (args[0].equalsIgnoreCase("1"))) {
				
				if (!MenuActive.contains(player)) {
					
					player.setGameMode(GameMode.CREATIVE);
					player.sendMessage(prefix + " Gamemode 1 gesetzt.");
					player.playSound(player.getLocation(), Sound.LEVEL_UP, 1, 1);
					
				} else {
					
					player.sendMessage(prefix + " Menü getoggled! Nur /gm verfügbar! ERROR");
					player.playSound(player.getLocation(), Sound.ANVIL_LAND, 1, 1);
					
				}
				
				} else if ((args.length == 1) && (args[0].equalsIgnoreCase("2"))) {
				
				if (!MenuActive.contains(player)) {
					player.setGameMode(GameMode.ADVENTURE);
					player.sendMessage(prefix + " Gamemode 2 gesetzt.");
					player.playSound(player.getLocation(), Sound.LEVEL_UP, 1, 1);
				} else {
					
					player.sendMessage(prefix + " Menü getoggled! Nur /gm verfügbar! ERROR");
					player.playSound(player.getLocation(), Sound.ANVIL_LAND, 1, 1);
					
				}
				
				} else if ((args.length == 1) && (args[0].equalsIgnoreCase("3"))) {
				
				if (!MenuActive.contains(player)) {
					
					player.setGameMode(GameMode.SPECTATOR);
					player.sendMessage(prefix + " Gamemode 3 gesetzt.");
					player.playSound(player.getLocation(), Sound.LEVEL_UP, 1, 1);
					
				} else {
					
					player.sendMessage(prefix + " Menü getoggled! Nur /gm verfügbar! ERROR");
					player.playSound(player.getLocation(), Sound.ANVIL_LAND, 1, 1);
					
				}
				
				} else if((args.length == 2) && (args[0].equalsIgnoreCase("0"))) {
				
					
					// Looked up before the menu check, so the result is simply ignored when the
					// menu mode is on; null means no online player matched the name.
					Player setGM = Bukkit.getPlayer(args[1]);
					
					if (!MenuActive.contains(player)) {
						
						if (setGM != null) {
							
							// Only the target's mode changes, and the target gets no message or
							// sound. The confirmation goes to the sender and echoes args[1] as it
							// was typed.
							setGM.setGameMode(GameMode.SURVIVAL);
							player.sendMessage(prefix + " Gamemode 0 für §b" + args[1] + " gesetzt.");
							player.playSound(player.getLocation(), Sound.LEVEL_UP, 1, 1);
							
						} else {
							
							// The same reply is used whether the name is misspelled or the player
							// is offline.
							player.sendMessage(prefix + " Spieler NICHT online! ERROR");
							player.playSound(player.getLocation(), Sound.ANVIL_LAND, 1, 1);
							
						}
						
					} else {
						
						player.sendMessage(prefix + " Menü getoggled! Nur /gm verfügbar! ERROR");
						player.playSound(player.getLocation(), Sound.ANVIL_LAND, 1, 1);
						
					}
					
				} else if((args.length == 2) && (args[0].equalsIgnoreCase("1"))) {
					
					Player setGM = Bukkit.getPlayer(args[1]);
					
					if (!MenuActive.contains(player)) {
						
						if (setGM != null) {
							
							setGM.setGameMode(GameMode.CREATIVE);
							player.sendMessage(prefix + " Gamemode 1 für §b" + args[1] + " gesetzt.");
							player.playSound(player.getLocation(), Sound.LEVEL_UP, 1, 1);
							
						} else {
							
							player.sendMessage(prefix + " Spieler NICHT online! ERROR");
							player.playSound(player.getLocation(), Sound.ANVIL_LAND, 1, 1);
							
						}
						
					} else {
						
						player.sendMessage(prefix + " Menü getoggled! Nur /gm verfügbar! ERROR");
						player.playSound(player.getLocation(), Sound.ANVIL_LAND, 1, 1);
						
					}
				
				} else if((args.length == 2) && (args[0].equalsIgnoreCase("2"))) {
					
					Player setGM = Bukkit.getPlayer(args[1]);
					
					if (!MenuActive.contains(player)) {
						
						if (setGM != null) {
							
							setGM.setGameMode(GameMode.ADVENTURE);
							player.sendMessage(prefix + " Gamemode 2 für §b" + args[1] + " gesetzt.");
							player.playSound(player.getLocation(), Sound.LEVEL_UP, 1, 1);
							
						} else {
							
							player.sendMessage(prefix + " Spieler NICHT online! ERROR");
							player.playSound(player.getLocation(), Sound.ANVIL_LAND, 1, 1);
							
						}
						
					} else {
						
						player.sendMessage(prefix + " Menü getoggled! Nur /gm verfügbar! ERROR");
						player.playSound(player.getLocation(), Sound.ANVIL_LAND, 1, 1);
						
					}
					
			
			} else if((args.length == 2) && (args[0].equalsIgnoreCase("3"))) {
				
				Player setGM = Bukkit.getPlayer(args[1]);
				
				if (!MenuActive.contains(player)) {
					
					if (setGM != null) {
						
						setGM.setGameMode(GameMode.SPECTATOR);
						player.sendMessage(prefix + " Gamemode 3 für §b" + args[1] + " gesetzt.");
						player.playSound(player.getLocation(), Sound.LEVEL_UP, 1, 1);
						
					} else {
						
						player.sendMessage(prefix + " Spieler NICHT online! ERROR");
						player.playSound(player.getLocation(), Sound.ANVIL_LAND, 1, 1);
						
					}
					
				} else {
					
					player.sendMessage(prefix + " Menü getoggled! Nur /gm verfügbar! ERROR");
					player.playSound(player.getLocation(), Sound.ANVIL_LAND, 1, 1);
					
				}
		
			} else if(args.length == 0) {
				
				// Bare /gm prints help with the menu mode off and opens the GUI with it on.
				if (!MenuActive.contains(player)) {
					sendHelp(player);
				} else {
					// Builds and opens a new inventory on each call.
					GMInventory.openGMInventorySet(player);
				}
				
				
					
			} else if((args.length == 2) && (args[0].equalsIgnoreCase("toggle")) && (args[1].equalsIgnoreCase("menu"))) {
				
				// The toggle is accepted in either state, because it is the only way back out of
				// the menu mode. For example, "/gm TOGGLE Menu" also matches, since both words are
				// compared case-insensitively.
				if (MenuActive.contains(player)) {
					
					MenuActive.remove(player);
					
					player.sendMessage(prefix + "§7Du hast das §aMenu §7deaktiviert und musst nun §7/gm §awieder §7ausschreiben :)");
					player.playSound(player.getLocation(), Sound.NOTE_PLING, 1, 1);
					
				} else {
					
					MenuActive.add(player);
					
					player.sendMessage(prefix + "§7Du hast das §aMenu §7aktiviert und musst nun §anur noch §7/gm schreiben :)");
					player.playSound(player.getLocation(), Sound.NOTE_PLING, 1, 1);
					
				}
				
				
					
			} else {
				// Any other input lands here, for example "/gm 4", "/gm 0 a b" or "/gm toggle x".
				sendHelp(player);
			}
			
			
		} else {
			// The sender is told they lack the right, and the anvil sound marks the failure.
			player.sendMessage(prefix + " Kein Recht! ERROR");
			player.playSound(player.getLocation(), Sound.ANVIL_LAND, 1, 1);
		}
		
		// Every branch has answered the sender itself, so Bukkit sends no usage text.
		return true;
	}
	
	/**
	 * Lists the four command forms and plays the same sound as a successful change.
	 */
	public void sendHelp(Player player) {
		
		player.sendMessage(prefix + "§7/gm toggle menu §f- §6Toggled das Menü (/gm)");
		player.sendMessage(prefix + "§7/gm §f- §6Öffnet das Menü/Zeigt Hilfe an");
		player.sendMessage(prefix + "§7/gm <0,1,2,3> §f- §6Ändert deinen Gamemode");
		player.sendMessage(prefix + "§7/gm <0,1,2,3> <Player> §f- §6Ändert den Gamemode eines Users");
		player.playSound(player.getLocation(), Sound.LEVEL_UP, 1, 1);
	}

}
