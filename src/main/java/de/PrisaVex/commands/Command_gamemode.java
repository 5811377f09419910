/*
 * Handles /gamemode and /gm for players holding gm.gamemode: one argument switches the sender's
 * own game mode, two arguments switch a named online player's mode and notify both sides. The mode
 * is matched case-insensitively against a number 0 to 3 or its English name, and replies use the
 * static message strings prepared by Main.loadStrings. Console senders only receive the
 * player-only message.
 */
package de.PrisaVex.commands;

import de.PrisaVex.Main.Main;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Command_gamemode implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		// Only players get past here, because even the two-argument form uses the sender's name
		// and messages them as a Player.
		if (sender instanceof Player) {
			Player p = (Player) sender;
			
			if (p.hasPermission("gm.gamemode")) {
				
				if (args.length == 0) {
					p.sendMessage(Main.prefix + Main.gmverwendung);
				} else if (args.length == 1) {
					
					// Example: "/gm creative" or "/gm 1" both reach the CREATIVE branch; "/gm 5"
					// falls through to the usage text.
					if (args[0].equalsIgnoreCase("0") || args[0].equalsIgnoreCase("survival")) {
						p.sendMessage(Main.prefix + "§eDu bist nun in Gamemode Überleben.");
						p.setGameMode(GameMode.SURVIVAL);
					} else if (args[0].equalsIgnoreCase("1") || args[0].equalsIgnoreCase("creative")) {
						p.sendMessage(Main.prefix + "§eDu bist nun in Gamemode Creative.");
						p.setGameMode(GameMode.CREATIVE);
					} else if (args[0].equalsIgnoreCase("2") || args[0].equalsIgnoreCase("adventure")) {
						p.sendMessage(Main.prefix + "§eDu bist nun in Gamemode Abenteuer.");
						p.setGameMode(GameMode.ADVENTURE);
					} else if (args[0].equalsIgnoreCase("3") || args[0].equalsIgnoreCase("spectator")) {
						p.sendMessage(Main.prefix + "§eDu bist nun in Gamemode Spectator.");
						p.setGameMode(GameMode.SPECTATOR);
					} else {
						p.sendMessage(Main.prefix + Main.gmverwendung);
					}
				} else if (args.length == 2) {
					// args[1] is the target name and args[0] the mode, e.g. "/gm 3 Alex" puts Alex
					// into SPECTATOR; null means no matching online player.
					Player p2 = Bukkit.getPlayer(args[1]);
					
					if (p2 != null) {
						if (args[0].equalsIgnoreCase("0") || args[0].equalsIgnoreCase("survival")) {
							p.sendMessage(Main.prefix + "§eDu hast §a" + p2.getName() + " §ein Gamemode Überleben gesetzt.");
							p2.sendMessage(Main.prefix + "§eDu wurdest von §a" + p.getName() + " §ein den Gamemode Überleben gesetzt.");
							p2.setGameMode(GameMode.SURVIVAL);
						} else if (args[0].equalsIgnoreCase("1") || args[0].equalsIgnoreCase("creative")) {
							p.sendMessage(Main.prefix + "§eDu hast §a" + p2.getName() + " §ein Gamemode Creative gesetzt.");
							p2.sendMessage(Main.prefix + "§eDu wurdest von §a" + p.getName() + " §ein den Gamemode Creative gesetzt.");
							p2.setGameMode(GameMode.CREATIVE);
						} else if (args[0].equalsIgnoreCase("2") || args[0].equalsIgnoreCase("adventure")) {
							p.sendMessage(Main.prefix + "§eDu hast §a" + p2.getName() + " §ein Gamemode Adventure gesetzt.");
							p2.sendMessage(Main.prefix + "§eDu wurdest von §a" + p.getName() + " §ein den Gamemode Adventure gesetzt.");
							p2.setGameMode(GameMode.ADVENTURE);
						} else if (args[0].equalsIgnoreCase("3") || args[0].equalsIgnoreCase("spectator")) {
							p.sendMessage(Main.prefix + "§eDu hast §a" + p2.getName() + " §ein Gamemode Spectator gesetzt.");
							p2.sendMessage(Main.prefix + "§eDu wurdest von §a" + p.getName() + " §ein den Gamemode Spectator gesetzt.");
							p2.setGameMode(GameMode.SPECTATOR);
						}
					} else {
						p.sendMessage(Main.prefix + Main.nichtonline);
					}
				} else {
					p.sendMessage(Main.prefix + Main.gmverwendung);
				}
			} else {
				p.sendMessage(Main.prefix + Main.noperms);
			}
		} else {
			sender.sendMessage(Main.prefix + Main.nop);
		}
		
		// Returning true in every case keeps Bukkit from also printing the command's usage from
		// plugin.yml.
		return true;
	}
}
