// Bukkit API stand-in.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerLoginEvent {

	public enum Result { KICK_OTHER }

	public Player player;
	/**
	 * Null means allowed; Bukkit starts at ALLOWED.
	 */
	public Result result;
	public String message;

	public Player getPlayer() {
		return player;
	}

	public void disallow(Result result, String message) {
		this.result = result;
		this.message = message;
	}
}
