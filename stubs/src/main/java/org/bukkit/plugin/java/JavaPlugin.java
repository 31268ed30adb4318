package org.bukkit.plugin.java;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

/**
 * Stand-in for the Bukkit server API: a plug-in's main class. Enabling calls onEnable once and
 * disabling calls onDisable once; a plug-in that disables itself inside onEnable ends disabled.
 */
public abstract class JavaPlugin
{
	private boolean enabled;

	public void onEnable()
	{
	}

	public void onDisable()
	{
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args)
	{
		return false;
	}

	public final boolean isEnabled()
	{
		return enabled;
	}

	public final void setEnabled(boolean enabled)
	{
		if (this.enabled != enabled)
		{
			this.enabled = enabled;
			if (enabled)
			{
				onEnable();
			}
			else
			{
				onDisable();
			}
		}
	}
}
