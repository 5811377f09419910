// Stand-in for the server and its API. main loads the plug-in that plugin.yml names, then reads
// "join NAME [PERMISSION...]", "NAME COMMAND [ARGS...]" (NAME console: the console) and "stop".
package org.bukkit;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public final class Bukkit {
	private static final Map<String, Player> players = new HashMap<>();
	private static final ConsoleCommandSender console = new Console();

	/**
	 * Only an exact name, ignoring case, finds a player here; the real server also matches a
	 * player whose name starts with the given text.
	 */
	public static Player getPlayer(String name) {
		return players.get(name.toLowerCase());
	}

	public static ConsoleCommandSender getConsoleSender() {
		return console;
	}

	public static void main(String[] args) throws Exception {
		players.clear();
		Map<String, Object> description = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
		Map<String, PluginCommand> commands = new HashMap<>();
		for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) commands.put((String) name, new PluginCommand());
		plugin.init(new File("plugins", (String) description.get("name")), commands);
		plugin.onEnable();
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			String line = in.nextLine().trim();
			String[] words = line.split("\\s+");
			if (line.equals("stop")) break;
			if (line.isEmpty()) continue;
			if (words[0].equals("join") && words.length > 1) {
				players.put(words[1].toLowerCase(), new Online(words[1], Arrays.asList(words).subList(2, words.length)));
				continue;
			}
			CommandSender sender = words[0].equals("console") ? console : getPlayer(words[0]);
			PluginCommand command = words.length > 1 ? commands.get(words[1].toLowerCase()) : null;
			// The executor is called directly; unlike the real server, the permission declared for
			// the command in plugin.yml is not checked first.
			if (sender != null && command != null) command.execute(sender, words[1], Arrays.copyOfRange(words, 2, words.length));
			else System.out.println("Unbekannte Eingabe: " + line);
		}
		plugin.onDisable();
	}

	private static class Sender implements CommandSender {
		private final String name;
		private final List<String> permissions; // null: every permission

		Sender(String name, List<String> permissions) {
			this.name = name;
			this.permissions = permissions;
		}

		public void sendMessage(String message) {
			System.out.println("[" + name + "] " + message);
		}

		public boolean hasPermission(String permission) {
			return permissions == null || permissions.contains(permission);
		}

		public String getName() {
			return name;
		}
	}

	private static class Console extends Sender implements ConsoleCommandSender {
		Console() {
			super("console", null);
		}
	}

	private static class Online extends Sender implements Player {
		private GameMode mode = GameMode.SURVIVAL;

		Online(String name, List<String> permissions) {
			super(name, permissions);
		}

		public GameMode getGameMode() {
			return mode;
		}

		public void setGameMode(GameMode mode) {
			this.mode = mode;
		}
	}
}
