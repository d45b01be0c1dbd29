// Bukkit API stand-in.
package org.bukkit.entity;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;

public record Player(String name, String... permissions) implements CommandSender {

	public boolean hasPermission(String permission) {
		// Listed names only; Bukkit also applies operator status and permission defaults.
		return permissions == null || List.of(permissions).contains(permission);
	}

	public void sendMessage(String message) {
		System.out.println("[to " + name + "] " + message);
	}

	public void kickPlayer(String message) {
		Bukkit.online.remove(name);
		System.out.println("[kick " + name + "] " + message);
	}
}
