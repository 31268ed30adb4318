package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Stand-in for the Bukkit server API: keeps the online players and the PluginManager. Its main
 * does the host's part of a start and no more.
 */
public class Server
{
	private final List<Player> onlinePlayers = new ArrayList<Player>();
	private final PluginManager pluginManager = new PluginManager();

	public List<Player> getOnlinePlayers()
	{
		return onlinePlayers;
	}

	public Player getPlayer(String name)
	{
		for (Player player : onlinePlayers)
		{
			if (player.getName().equalsIgnoreCase(name))
			{
				return player;
			}
		}
		return null;
	}

	public PluginManager getPluginManager()
	{
		return pluginManager;
	}

	/**
	 * Makes the Server, creates the class that plugin.yml names as main and enables it.
	 */
	public static void main(String[] args) throws Exception
	{
		Bukkit.setServer(new Server());
		BufferedReader reader = new BufferedReader(new InputStreamReader(Server.class.getResourceAsStream("/plugin.yml"), "UTF-8"));
		String main = null;
		for (String line = reader.readLine(); line != null; line = reader.readLine())
		{
			if (line.startsWith("main:"))
			{
				main = line.substring(5).trim();
			}
		}
		JavaPlugin plugin = (JavaPlugin) Class.forName(main).getDeclaredConstructor().newInstance();
		Bukkit.getPluginManager().enablePlugin(plugin);
		System.out.println("[Server] " + main + (plugin.isEnabled() ? " is enabled" : " is disabled"));
	}
}
