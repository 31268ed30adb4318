package it.weltetro.me;

import static org.junit.jupiter.api.Assertions.assertFalse;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.sun.net.httpserver.HttpServer;

import license.LicenseServer;

public class ReportTest
{
	private Server server;

	@BeforeEach
	public void setUp()
	{
		server = new Server();
		Bukkit.setServer(server);
		Report.list.clear();
	}

	@Test
	public void refusedLicenceDisablesThePlugin() throws Exception
	{
		HttpServer licenseServer = LicenseServer.start(0);
		System.setProperty("http.proxyHost", "localhost");
		System.setProperty("http.proxyPort", "" + licenseServer.getAddress().getPort());
		try
		{
			Report report = new Report();
			Bukkit.getPluginManager().enablePlugin(report);
			assertFalse(report.isEnabled());
		}
		finally
		{
			licenseServer.stop(0);
			System.clearProperty("http.proxyHost");
			System.clearProperty("http.proxyPort");
		}
	}
}
