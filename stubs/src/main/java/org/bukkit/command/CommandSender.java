package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Server;

/**
 * Stand-in for the Bukkit server API: who sent a command; one that is not a Player is the
 * console. The messages it was sent are kept in order.
 */
public class CommandSender
{
	public final List<String> messages = new ArrayList<String>();
	private final String name;
	private final Server server;

	public CommandSender(String name, Server server)
	{
		this.name = name;
		this.server = server;
	}

	public String getName()
	{
		return name;
	}

	public Server getServer()
	{
		return server;
	}

	public void sendMessage(String message)
	{
		messages.add(message);
	}
}
