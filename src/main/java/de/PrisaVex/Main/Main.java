/*
 * Bukkit plugin entry point that, on enable, logs to the console, binds the /gamemode, /gm and
 * /gmtest commands to their executors, then fills the config with default messages and copies them
 * into static fields. The command executors read those static strings each time they run, so
 * loadConfig has to come before loadStrings to make sure every key exists.
 */
package de.PrisaVex.Main;

import de.PrisaVex.commands.Command_gamemode;
import de.PrisaVex.commands.Command_gmtest;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	
	/**
	 * Message texts with & already turned into § color codes; null until loadStrings runs, and
	 * read directly by both command classes.
	 */
	public static String prefix;
	public static String gmverwendung;
	public static String gmtestverwendung;
	public static String noperms;
	public static String nichtonline;
	public static String nop;
	public static String gmtest;

	@Override
	public void onEnable() {
		
		// Nachricht in die Konsole
		getServer().getConsoleSender().sendMessage("§8[§a§lGM§8] §7Das Plugin wurde erfolgreich §aaktiviert.");
		getServer().getConsoleSender().sendMessage("§8[§a§lGM§8] §7Developer: §bSampleDev");
		
		// Befehle registrieren
		getCommand("gamemode").setExecutor(new Command_gamemode());
		// Both names get their own Command_gamemode instance; the executor keeps no state, so they
		// behave the same.
		getCommand("gm").setExecutor(new Command_gamemode());
		getCommand("gmtest").setExecutor(new Command_gmtest());
		
		// Config laden
		loadConfig();
		loadStrings();
	}
	
	@Override
	public void onDisable() {
		getServer().getConsoleSender().sendMessage("§8[§a§lGM§8] §7Das Plugin wurde erfolgreich §cdeaktiviert.");
	}
	
	public void loadConfig() {
		getConfig().addDefault("Gamemode-Manager.Prefix", "&8[&a&lGM&8] ");
		getConfig().addDefault("Gamemode-Manager.Verwendung.Gamemode", "&cVerwendung: /gamemode 0 | 1 | 2 | 3 <Spieler>");
		getConfig().addDefault("Gamemode-Manager.Verwendung.GM-Test", "&cVerwendung: /gmtest <Spieler>");
		getConfig().addDefault("Gamemode-Manager.Keine Permissions", "&cDafür hast du keine Permissions.");
		getConfig().addDefault("Gamemode-Manager.Nicht Online", "&cDieser Spieler ist nicht Online!");
		getConfig().addDefault("Gamemode-Manager.Console", "&cDiesen Command darf nur ein Spieler ausführen.");
		getConfig().addDefault("Gamemode-Manager.GM-Test", "&7Der Spieler ist im Gamemode: &e%gamemode%");
		// Copying defaults and saving writes any missing key into config.yml while keeping values
		// the server owner already changed; reloadConfig then reads the file back.
		getConfig().options().copyDefaults(true);
		saveConfig();
		reloadConfig();	
	}
	
	public void loadStrings() {
		// Every & becomes §, e.g. the default prefix "&8[&a&lGM&8] " turns into "§8[§a§lGM§8] "; a
		// literal & meant as text is converted too.
		prefix = getConfig().getString("Gamemode-Manager.Prefix").replaceAll("&", "§");
		gmverwendung = getConfig().getString("Gamemode-Manager.Verwendung.Gamemode").replaceAll("&", "§");
		gmtestverwendung = getConfig().getString("Gamemode-Manager.Verwendung.GM-Test").replaceAll("&", "§");
		noperms = getConfig().getString("Gamemode-Manager.Keine Permissions").replaceAll("&", "§");
		nichtonline = getConfig().getString("Gamemode-Manager.Nicht Online").replaceAll("&", "§");
		nop = getConfig().getString("Gamemode-Manager.Console").replaceAll("&", "§");
		gmtest = getConfig().getString("Gamemode-Manager.GM-Test").replaceAll("&", "§");
	}
}
