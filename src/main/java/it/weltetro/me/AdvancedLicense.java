package it.weltetro.me;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLEncoder;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Checks the licence key with the validation server at start. Only the answer VALID counts; any
 * other answer, or none, disables the plug-in.
 */
public class AdvancedLicense
{
	private final String key;
	private final String validationServer;
	private final JavaPlugin plugin;

	public AdvancedLicense(String key, String validationServer, JavaPlugin plugin)
	{
		this.key = key;
		this.validationServer = validationServer;
		this.plugin = plugin;
	}

	public boolean register()
	{
		String answer;
		try
		{
			BufferedReader reader = new BufferedReader(new InputStreamReader(new URL(validationServer + "?key=" + URLEncoder.encode(key, "UTF-8")).openStream(), "UTF-8"));
			answer = reader.readLine();
			reader.close();
		}
		catch (IOException e)
		{
			answer = e.toString();
		}

		if ("VALID".equals(answer))
		{
			return true;
		}

		System.out.println("[GLuckReport] Licenza rifiutata dal server: " + answer);
		Bukkit.getPluginManager().disablePlugin(plugin);
		return false;
	}
}
