/*
 * Runs the plugin against the stub server. Before each test the config file is deleted and
 * onEnable runs again. run sends the maintenance command as an admin holding the given
 * permissions, then reads back the status. login fires a login event through the stub plugin
 * manager and reports its result and message.
 */
package de.evronix.maintenance;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerLoginEvent;
import org.junit.jupiter.api.*;

class maintenanceTest {

	main plugin = new main();
	File file = new File("plugins/EvronixMaintenance/config.yml");

	@BeforeEach
	void enable() {
		// Removing the file first makes onEnable write fresh defaults, so each test starts from
		// the config that enableWritesDefaults checks.
		file.delete();
		plugin.onEnable();
	}

	boolean run(String... p) {
		plugin.getCommand("maintenance").executor.onCommand(new Player("admin", p), null, null, null);
		return maintenance.getStatus(true);
	}

	String login(String... p) throws Exception {
		PlayerLoginEvent e = new PlayerLoginEvent();
		e.player = new Player("p", p);
		Bukkit.getPluginManager().callEvent(e);
		return e.result + " " + e.message;
	}

	@Test
	void enableWritesDefaults() throws Exception {
		assertTrue(Files.readString(file.toPath()).contains("CurrentlyMaintenance: false\nMessages:\n  NoPermission: '&cNo permission!'"));
	}

	@Test
	void changeNeedsPermissionAndKicks() {
		Bukkit.online.put("guest", new Player("guest"));
		Bukkit.online.put("staff", new Player("staff", "maintenance.maintenancejoin"));
		assertFalse(run());
		assertTrue(run("maintenance.maintenancechange"));
		// Switching maintenance on kicked guest, who lacks the join permission, through the stub's
		// kickPlayer.
		assertEquals("[staff]", Bukkit.online.keySet().toString());
		assertTrue(run());
		assertFalse(run("maintenance.maintenancechange"));
	}

	@Test
	void loginRefusedInMaintenance() throws Exception {
		maintenance.setStatus(true);
		assertTrue(login().startsWith("KICK_OTHER §4§lMAINTENANCE\n"));
		// "null null" means no handler called disallow, so the login was allowed.
		assertEquals("null null", login("maintenance.maintenancejoin"));
		maintenance.setStatus(false);
		assertEquals("null null", login());
	}
}
