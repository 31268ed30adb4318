package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;

/**
 * Stand-in for the Bukkit server API: a player, with the permissions it was given and the
 * sounds it heard ("SOUND volume pitch").
 */
public class Player extends CommandSender
{
	public final Set<String> permissions = new HashSet<String>();
	public final List<String> sounds = new ArrayList<String>();
	private final Location location = new Location();

	public Player(String name, Server server)
	{
		super(name, server);
	}

	public boolean hasPermission(String permission)
	{
		return permissions.contains(permission);
	}

	public Location getLocation()
	{
		return location;
	}

	public void playSound(Location location, Sound sound, float volume, float pitch)
	{
		sounds.add(sound + " " + volume + " " + pitch);
	}
}
