package org.bukkit;

/**
 * Stand-in for the Bukkit server API: the sounds the project plays.
 */
public enum Sound
{
	ANVIL_LAND
}
