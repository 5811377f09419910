// Stand-in for the server API: a YAML file. A dotted path "a.b" is the key b in the section a.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private final File file;
	private final Map<String, Object> defaults = new LinkedHashMap<>();
	private final FileConfigurationOptions options = new FileConfigurationOptions();
	private Map<String, Object> root;

	public FileConfiguration(File file) throws IOException {
		this.file = file;
		root = file.exists() ? new Yaml().load(Files.readString(file.toPath())) : null;
		if (root == null) root = new LinkedHashMap<>();
	}

	public void addDefault(String path, Object value) {
		defaults.put(path, value);
	}

	public FileConfigurationOptions options() {
		return options;
	}

	public String getString(String path) {
		Object node = root;
		for (String key : path.split("\\.")) node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
		return node == null ? null : node.toString();
	}

	// With copyDefaults, each default that the file lacks is written too; values in it are kept.
	@SuppressWarnings("unchecked")
	public void save() throws IOException {
		if (options.copyDefaults) for (Map.Entry<String, Object> entry : defaults.entrySet()) {
			if (getString(entry.getKey()) != null) continue;
			Map<String, Object> section = root;
			String[] keys = entry.getKey().split("\\.");
			for (int i = 0; i < keys.length - 1; i++) section = (Map<String, Object>) section.computeIfAbsent(keys[i], k -> new LinkedHashMap<>());
			section.put(keys[keys.length - 1], entry.getValue());
		}
		DumperOptions dump = new DumperOptions();
		dump.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		file.getParentFile().mkdirs();
		Files.writeString(file.toPath(), new Yaml(dump).dump(root));
	}
}
