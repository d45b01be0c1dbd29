/*
 * On enable, registers one maintenance instance as the login listener and a separate one as the
 * /maintenance executor, then creates the plugin folder and a default config.yml. The two
 * instances share no fields, so the file is their only shared state.
 */
package de.evronix.maintenance;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin {
	
	@Override
	public void onEnable() {
		
		// Registering Event and Command
		PluginManager pm = Bukkit.getPluginManager();
		pm.registerEvents(new maintenance(), this);
		getCommand("maintenance").setExecutor(new maintenance());
		
		// Creating Folder 
		File folder = new File("plugins//EvronixMaintenance");
		if (!folder.exists()) {
			folder.mkdir();
		}
		
		// Creating config.yml and the Default Config
		File file = new File("plugins//EvronixMaintenance//config.yml");
		// Paths resolve against the server's working directory. A missing file gives an empty
		// configuration, which the defaults below fill.
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		
		// Defaults are written only on first start, so an existing file keeps its values and any
		// keys it lacks stay missing.
		if (!file.exists()) {
			try {
				file.createNewFile();
				cfg.set("CurrentlyMaintenance", false);
				cfg.set("Messages.NoPermission", "&cNo permission!");
				cfg.set("Permissions.MaintenanceJoin", "maintenance.maintenancejoin");
				cfg.set("Permissions.MaintenanceChange", "maintenance.maintenancechange");
				cfg.set("Messages.MaintenanceEnable", "&cThe server is now in a maintenance");
				cfg.set("Messages.MaintenanceDisable", "&aThe server is now no longer in a maintenance");
				cfg.set("JoinInMaintenance", "&4&lMAINTENANCE\n&8          ------->---<-----<>----->---<-------\n&cThe server is currently in a maintenance");
				try {
					cfg.save(file);
				} catch (IOException d) {
					d.printStackTrace();
				}
			} catch (IOException e1) {
				e1.printStackTrace();
			}
		}
	}
}
