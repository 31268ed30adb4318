/*
 * Tests drive Report's command handler directly against the stub server, checking the messages and
 * sounds each stub sender records and the shared Report.list, plus one start-up against a local
 * licence server. setUp gives each test a fresh Server and an empty list, so no test sees
 * another's players or entries. A player exists only once player() puts it in the server's online
 * list.
 */
package it.weltetro.me;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Collections;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.sun.net.httpserver.HttpServer;

import license.LicenseServer;

public class ReportTest
{
	private static final Command REPORT = new Command("report");
	private static final Command REPORTLIST = new Command("reportlist");

	private Server server;
	private Report report;

	@BeforeEach
	public void setUp()
	{
		server = new Server();
		// Bukkit.getPluginManager reads this static Server, so it must be set before any plug-in
		// is enabled.
		Bukkit.setServer(server);
		// Report.list is static and outlives each Report, so it is emptied by hand.
		Report.list.clear();
		report = new Report();
	}

	private Player player(String name, String... permissions)
	{
		Player player = new Player(name, server);
		player.permissions.addAll(Arrays.asList(permissions));
		// Joining the online list lets Server.getPlayer find the player by name, in any case.
		server.getOnlinePlayers().add(player);
		return player;
	}

	@Test
	public void refusedLicenceDisablesThePlugin() throws Exception
	{
		// Port 0 takes a free port; the proxy properties then send every plain-http URL the
		// plug-in opens to this server, which answers INVALID.
		HttpServer licenseServer = LicenseServer.start(0);
		System.setProperty("http.proxyHost", "localhost");
		System.setProperty("http.proxyPort", "" + licenseServer.getAddress().getPort());
		try
		{
			Report report = new Report();
			Bukkit.getPluginManager().enablePlugin(report);
			// The stub sets the flag before calling onEnable, so false here means the plug-in
			// disabled itself during onEnable.
			assertFalse(report.isEnabled());
		}
		finally
		{
			// Clearing the proxy keeps later tests from routing to a stopped server.
			licenseServer.stop(0);
			System.clearProperty("http.proxyHost");
			System.clearProperty("http.proxyPort");
		}
	}

	@Test
	public void reportStoresTheWholeReasonAndAlertsTheStaff()
	{
		Player sender = player("Anna");
		Player staff = player("Mario", "report.staff");
		Player bystander = player("Luigi");
		String reason = "";
		for (int words = 1; words <= 6; words++)
		{
			// The reason grows by one word per pass, and trim drops the leading space of the
			// first; pass 3 gives "w1 w2 w3" and args ["mario","w1","w2","w3"].
			reason = (reason + " w" + words).trim();
			// The target is typed in lower case, yet the staff alert shows the stored name Mario.
			report.onCommand(sender, REPORT, "report", ("mario " + reason).split(" "));
			assertEquals(words, Report.list.size());
			assertTrue(Report.list.get(words - 1).endsWith(" §b" + reason + "\n"));
			assertEquals("§cReport §e§m->§7 §7Hai segnalato con §bsuccesso§7 il giocatore §emario§7 per §6" + reason, sender.messages.get(words - 1));
			// Each report sends staff eight lines; pass 3 ends at 24 and its batch starts at 16,
			// so the name line is 18 and the reason 19.
			assertEquals(8 * words, staff.messages.size());
			assertEquals("§cGiocatore: §eMario", staff.messages.get(8 * words - 6));
			assertEquals("§cSegnalato per: §6" + reason, staff.messages.get(8 * words - 5));
		}
		// Only the holder of report.staff hears one sound per report.
		assertEquals(Collections.nCopies(6, "ANVIL_LAND 1.0 0.2"), staff.sounds);
		assertTrue(bystander.messages.isEmpty() && bystander.sounds.isEmpty());
	}

	@Test
	public void reportErrorPathsStoreNothing()
	{
		CommandSender console = new CommandSender("CONSOLE", server);
		// A plain CommandSender stands for the console and gets a single refusal.
		report.onCommand(console, REPORT, "report", new String[] { "Mario", "hack" });
		assertEquals(Arrays.asList("§cReport §e§m->§7 §7Solo i giocatori possono utilizzare questo §bcomando§7!"), console.messages);
		Player sender = player("Anna");
		report.onCommand(sender, REPORT, "report", new String[] { "Anna" });
		// With only a target, three lines come back, the last being the syntax hint.
		assertEquals(3, sender.messages.size());
		assertEquals("§cReport §e§m->§7 §7Utilizzando la sintassi: §b/report §e<giocatore> §6<motivo>", sender.messages.get(2));
		// Mario is not online here, so the reply echoes the name as typed.
		report.onCommand(sender, REPORT, "report", new String[] { "Mario", "hack" });
		assertEquals("§cReport §e§m->§7 §7Il giocatore§e Mario §7non è stato trovato.", sender.messages.get(3));
		assertTrue(Report.list.isEmpty());
	}

	@Test
	public void reportListShowsTheEntriesToStaffOnly()
	{
		Player staff = player("Mario", "report.staff");
		Player plain = player("Anna");
		report.onCommand(plain, REPORT, "report", new String[] { "Mario", "hack" });
		// Dropping the alert and confirmation leaves only the list output to check.
		staff.messages.clear();
		plain.messages.clear();
		report.onCommand(staff, REPORTLIST, "reportlist", new String[0]);
		// The third line is the list's own toString, entries in brackets.
		assertEquals("[" + Report.list.get(0) + "]", staff.messages.get(2));
		report.onCommand(plain, REPORTLIST, "reportlist", new String[0]);
		assertTrue(plain.messages.isEmpty());
	}

	@Test
	public void reportListClearNeedsThePermission()
	{
		Report.list.add("entry");
		Player staff = player("Anna", "report.staff");
		// report.staff alone does not allow clearing, and the request gets no reply.
		report.onCommand(staff, REPORTLIST, "reportlist", new String[] { "clear" });
		assertEquals(1, Report.list.size());
		assertTrue(staff.messages.isEmpty());
		Player admin = player("Mario", "report.clear");
		// Upper-case CLEAR still clears, and report.clear suffices without report.staff.
		report.onCommand(admin, REPORTLIST, "reportlist", new String[] { "CLEAR" });
		assertTrue(Report.list.isEmpty());
		assertEquals(Arrays.asList("§cReport §e§m->§7 §7Hai §brimosso§7 tutti i §4report§7!"), admin.messages);
	}
}
