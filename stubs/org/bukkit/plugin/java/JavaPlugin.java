// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;

public abstract class JavaPlugin {

	Command command = new Command();

	public abstract void onEnable();

	public Command getCommand(String name) {
		// One Command serves every name, unlike Bukkit.
		return ((Map) Bukkit.plugin.get("commands")).containsKey(name) ? command : null;
	}
}
