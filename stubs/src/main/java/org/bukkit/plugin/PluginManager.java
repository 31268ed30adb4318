package org.bukkit.plugin;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Stand-in for the Bukkit server API: enables and disables plug-ins.
 */
public class PluginManager
{
	public void enablePlugin(JavaPlugin plugin)
	{
		plugin.setEnabled(true);
	}

	public void disablePlugin(JavaPlugin plugin)
	{
		plugin.setEnabled(false);
	}
}
