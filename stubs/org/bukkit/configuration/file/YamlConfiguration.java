// Bukkit API stand-in.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration {

	Map root = new LinkedHashMap();

	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration cfg = new YamlConfiguration();
		try {
			cfg.root = new Yaml().load(Files.readString(file.toPath()));
		} catch (IOException e) {
		}
		return cfg;
	}

	public void set(String path, Object value) {
		Map m = root;
		String[] keys = path.split("\\.");
		for (int i = 0; i < keys.length - 1; i++) {
			m = (Map) m.computeIfAbsent(keys[i], k -> new LinkedHashMap());
		}
		m.put(keys[keys.length - 1], value);
	}

	Object get(String path) {
		Object o = root;
		for (String key : path.split("\\.")) {
			// A missing parent key throws NullPointerException here; Bukkit returns null.
			o = ((Map) o).get(key);
		}
		return o;
	}

	public String getString(String path) {
		// Non-strings throw ClassCastException; Bukkit converts them with toString.
		return (String) get(path);
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}

	public void save(File file) throws IOException {
		Files.writeString(file.toPath(), new Yaml().dumpAsMap(root));
	}
}
