package org.bukkit;

/**
 * Stand-in for the Bukkit server API: a place in a world, here only handed on to playSound.
 */
public class Location
{
}
