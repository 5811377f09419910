/*
 * Reports an online player's current game mode to any sender with gm.gmtest, console included, by
 * putting the mode's enum name into the configured GM-Test message.
 */
package de.PrisaVex.commands;

import de.PrisaVex.Main.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Command_gmtest implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if (sender.hasPermission("gm.gmtest")) {
			
			if (args.length == 0) {
				sender.sendMessage(Main.prefix + Main.gmtestverwendung);
			} else if (args.length == 1) {
				Player p2 = Bukkit.getPlayer(args[0]);
				
				if (p2 != null) {
					// With the default text, a creative player yields "§7Der Spieler ist im
					// Gamemode: §eCREATIVE".
					sender.sendMessage(Main.prefix + Main.gmtest.replaceAll("%gamemode%", p2.getGameMode().toString()));
				} else {
					sender.sendMessage(Main.prefix + Main.nichtonline);
				}
			} else {
				sender.sendMessage(Main.prefix + "§cVerwendung: /gmtest <Spieler>");
			}
		}
		
		return true;
	}
}
