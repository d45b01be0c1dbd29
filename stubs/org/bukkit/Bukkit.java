// Bukkit API stand-in.
package org.bukkit;

import java.io.File;
import java.util.*;

import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Bukkit {

	static {
		new File("plugins").mkdir();
	}

	static PluginManager pm = new PluginManager();
	public static Map<String, Player> online = new HashMap<>();
	public static Map<String, Object> plugin = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));

	public static PluginManager getPluginManager() {
		return pm;
	}

	/**
	 * Only prints; Bukkit sends it to online players.
	 */
	public static void broadcastMessage(String message) {
		System.out.println("[broadcast] " + message);
	}

	public static List<Player> getOnlinePlayers() {
		return List.copyOf(online.values());
	}

	/**
	 * Bukkit has no such method; this one drives the plugin from standard input.
	 */
	public static void main(String[] args) throws Exception {
		JavaPlugin main = (JavaPlugin) Class.forName((String) plugin.get("main")).getConstructor().newInstance();
		main.onEnable();
		for (Scanner in = new Scanner(System.in); in.hasNextLine();) {
			String[] w = in.nextLine().split(" ");
			String[] rest = Arrays.copyOfRange(w, 2, w.length);
			if (w[0].equals("join")) {
				PlayerLoginEvent e = new PlayerLoginEvent();
				e.player = new Player(w[1], rest);
				pm.callEvent(e);
				if (e.result == null) {
					online.put(w[1], e.player);
				}
				System.out.println(w[1] + (e.result == null ? " joined" : " refused: " + e.message));
			} else {
				main.getCommand(w[1]).executor.onCommand(w[0].equals("console") ? new Player(w[0], (String[]) null) : online.get(w[0]), main.getCommand(w[1]), w[1], rest);
			}
		}
	}
}
