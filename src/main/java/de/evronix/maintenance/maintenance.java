/*
 * Toggles a maintenance flag stored in config.yml and enforces it at login. Every method reloads
 * the file from disk, so edits to it apply without a restart, and setStatus writes the flag back
 * at once. Enabling broadcasts a message and kicks online players without the join permission, and
 * while the flag is set the login handler refuses those same players. Command arguments are
 * ignored, so each /maintenance call flips the state.
 */
package de.evronix.maintenance;

import java.io.File;
import java.io.IOException;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerLoginEvent;

public class maintenance implements CommandExecutor, Listener {

	// Command /maintenance
	@Override
	public boolean onCommand(CommandSender p, Command cmd, String label, String[] args) {
		File file = new File("plugins//EvronixMaintenance//config.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		
		// Set maintenance to false
		if (getStatus(true)) {
			// Both branches check the same change permission. A sender without it gets the
			// no-permission message and the flag stays unchanged.
			if (p.hasPermission(cfg.getString("Permissions.MaintenanceChange"))) {
			setStatus(false);
			String l = ChatColor.translateAlternateColorCodes('&', cfg.getString("Messages.MaintenanceDisable"));
			Bukkit.broadcastMessage(l);
			} else {
				String l = ChatColor.translateAlternateColorCodes('&', cfg.getString("Messages.NoPermission"));
				p.sendMessage(l);
			}	
		} else {
			// Set maintenance to true
			if (p.hasPermission(cfg.getString("Permissions.MaintenanceChange"))) {
				setStatus(true);
				String l = ChatColor.translateAlternateColorCodes('&', cfg.getString("Messages.MaintenanceEnable"));
				Bukkit.broadcastMessage(l);
				for (Player a: Bukkit.getOnlinePlayers()) {
					// The sender is kicked as well if they hold the change permission but not the
					// join permission.
					if (!a.hasPermission(cfg.getString("Permissions.MaintenanceJoin"))) {
						a.kickPlayer(ChatColor.translateAlternateColorCodes('&', cfg.getString("JoinInMaintenance")));
					}
				}
				return true;
			} else {
				String l = ChatColor.translateAlternateColorCodes('&', cfg.getString("Messages.NoPermission"));
				p.sendMessage(l);
			}
		}
		return true;
	}

	public static void setStatus(boolean status) {
		File file = new File("plugins//EvronixMaintenance//config.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		cfg.set("CurrentlyMaintenance", status);
		try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Returns false when the key or the file is missing, which matches the default written on
	 * first start.
	 */
	public static boolean getStatus(boolean status) {
		File file = new File("plugins//EvronixMaintenance//config.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		return cfg.getBoolean("CurrentlyMaintenance");
	}
	
	@EventHandler
	public void on(PlayerLoginEvent e) {
		Player p = e.getPlayer();
		File file = new File("plugins//EvronixMaintenance//config.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		if (getStatus(true)) {
			if (!p.hasPermission(cfg.getString("Permissions.MaintenanceJoin"))) {
				// Only denied players are affected. Permitted players, and every login while the
				// flag is false, pass through unchanged.
				e.disallow(PlayerLoginEvent.Result.KICK_OTHER, ChatColor.translateAlternateColorCodes('&', cfg.getString("JoinInMaintenance")));
				return;
			}
		}
	}
}
