/*
 * Drives the plug-in end to end: run feeds the given lines to Bukkit.main on standard input and
 * returns all it printed, and told looks there for one sender's exact message. The config file on
 * disk outlives each run, so it is removed before every test, and a test that needs owner values
 * writes it before calling run.
 */
package de.PrisaVex.Main;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.Set;

import org.bukkit.Bukkit;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.yaml.snakeyaml.Yaml;

// Each test types a session into the stand-in server, which loads plugin.yml and Main as the host does.
class MainTest {
	/**
	 * Relative to the working directory: the stub server puts the plug-in's folder under plugins/
	 * with the name from plugin.yml.
	 */
	static final Path config = Path.of("plugins/Gamemode-Manager/config.yml");
	static final String prefix = "§8[§a§lGM§8] ";

	@BeforeEach
	void removeConfig() throws Exception {
		Files.deleteIfExists(config);
	}

	static String run(String... lines) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		// Joining with \n gives the stub's Scanner one command per line; the session ends when
		// input runs out, so no stop line is needed.
		System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes(UTF_8)));
		System.setOut(new PrintStream(buffer, true, UTF_8));
		try {
			Bukkit.main(new String[0]);
		} finally {
			// Restored in finally, so a run that throws does not swallow the output of later
			// tests.
			System.setOut(out);
		}
		return buffer.toString(UTF_8);
	}

	static void told(String output, String name, String message) {
		// The stub prints each message as [name] message, so this checks both who got it and its
		// full text, prefix included; the whole output is the failure message.
		assertTrue(output.contains("[" + name + "] " + prefix + message), output);
	}

	@Test
	void enableWritesConfigAndDisable() throws Exception {
		String output = run();
		assertTrue(output.startsWith("[console] " + prefix + "§7Das Plugin wurde erfolgreich §aaktiviert."));
		assertTrue(output.endsWith("[console] " + prefix + "§7Das Plugin wurde erfolgreich §cdeaktiviert." + System.lineSeparator()));
		Map<?, ?> section = (Map<?, ?>) ((Map<?, ?>) new Yaml().load(Files.readString(config))).get("Gamemode-Manager");
		assertEquals(Set.of("Prefix", "Verwendung", "Keine Permissions", "Nicht Online", "Console", "GM-Test"), section.keySet());
		assertEquals(Set.of("Gamemode", "GM-Test"), ((Map<?, ?>) section.get("Verwendung")).keySet());
	}

	@Test
	void ownerValueKeptAndMissingKeyAdded() throws Exception {
		Files.createDirectories(config.getParent());
		Files.writeString(config, "Gamemode-Manager:\n  Nicht Online: '&4Weg'\n");
		// Bob never joins, so the first command gets the not-online text; the bare gamemode gets
		// the usage text.
		String output = run("join Alex gm.gamemode", "Alex gamemode 1 Bob", "Alex gamemode");
		// The owner's '&4Weg' comes back as §4Weg, so the plug-in turns & codes into § codes.
		told(output, "Alex", "§4Weg");
		told(output, "Alex", "§cVerwendung: /gamemode 0 | 1 | 2 | 3 <Spieler>");
		assertTrue(Files.readString(config).contains("Nicht Online: '&4Weg'"));
	}

	@Test
	void gamemodeSetsOwnMode() throws Exception {
		// Names and mode words are matched ignoring case: alex finds Alex, and AdVenture is taken
		// as adventure.
		String output = run("join Alex gm.gamemode", "Alex gamemode 1", "console gmtest Alex", "Alex gamemode AdVenture", "console gmtest alex");
		told(output, "Alex", "§eDu bist nun in Gamemode Creative.");
		told(output, "console", "§7Der Spieler ist im Gamemode: §eCREATIVE");
		told(output, "Alex", "§eDu bist nun in Gamemode Abenteuer.");
		told(output, "console", "§7Der Spieler ist im Gamemode: §eADVENTURE");
	}

	@Test
	void gamemodeSetsOtherPlayersMode() throws Exception {
		String output = run("join Alex gm.gamemode", "join Bob", "Alex gamemode 3 bob", "console gmtest Bob", "Alex gamemode 1 Carl");
		told(output, "Alex", "§eDu hast §aBob §ein Gamemode Spectator gesetzt.");
		told(output, "Bob", "§eDu wurdest von §aAlex §ein den Gamemode Spectator gesetzt.");
		assertTrue(output.contains("§eSPECTATOR"));
		told(output, "Alex", "§cDieser Spieler ist nicht Online!");
	}

	@Test
	void gmIsGamemode() throws Exception {
		told(run("join Alex gm.gamemode", "Alex gm survival"), "Alex", "§eDu bist nun in Gamemode Überleben.");
	}

	@Test
	void gmtestNeedsPermission() throws Exception {
		// Alex holds only gm.gmtest, and Bob holds nothing; Bob's attempt is refused without any
		// message to him.
		String output = run("join Alex gm.gmtest", "join Bob", "Alex gmtest Bob", "Bob gmtest Alex");
		told(output, "Alex", "§7Der Spieler ist im Gamemode: §eSURVIVAL");
		assertFalse(output.contains("[Bob]"));
	}

	@Test
	void gamemodeRefusals() throws Exception {
		String output = run("join Alex gm.gamemode", "join Bob", "Bob gamemode 1", "console gamemode 1 Alex", "Alex gamemode", "Alex gamemode 7", "Alex gamemode 1 Bob x");
		told(output, "Bob", "§cDafür hast du keine Permissions.");
		told(output, "console", "§cDiesen Command darf nur ein Spieler ausführen.");
		// Only Alex's three bad argument lists give the usage text; split yields one more piece
		// than there are matches.
		assertEquals(3, output.split("§cVerwendung: /gamemode").length - 1);
	}
}
