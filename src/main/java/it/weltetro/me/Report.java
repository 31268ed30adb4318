/*
 * Implements a Bukkit plugin with two player-only commands that share one static list of report
 * lines. /report <player> <reason...> checks that the named player is online, then builds a
 * timestamped entry and appends it to the list. It confirms the report to the sender and alerts
 * every online holder of report.staff with a sound and a framed message. /reportlist prints the
 * whole list to staff, and /reportlist clear empties it for holders of report.clear.
 */
package it.weltetro.me;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Report extends JavaPlugin
{
	/**
	 * Shared by both commands: /report appends one entry per accepted report, and /reportlist
	 * reads or clears it. Each entry begins and ends with a newline.
	 */
	public static List<String> list = new ArrayList<String>();
	/**
	 * Set in onEnable; it is null until the plugin has been enabled.
	 */
	public static Report instance;

	public void onEnable()
	{
		// Assigned before the license check, so it is set whatever register() returns.
		instance = this;
		System.out.println("[GLuckReport] Report by @SampleDev(SampleUser)");
		// Builds an AdvancedLicense from a key, a verification URL and this plugin, then calls
		// register(); a false result ends onEnable at this point.
		if (!new AdvancedLicense("XXXX-XXXX-XXXX-XXXX", "http://license.example/verify.php", this).register())
		{
			return;
		}
	}

	public void onDisable()
	{
		System.out.println("[GLuckReport] Report by @SampleDev(SampleUser)");
	}

	/**
	 * Both commands are routed by name through this one method. It returns true on every path, so
	 * Bukkit never shows the command's usage text.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String commandLable, String[] args)
	{
		if (cmd.getName().equalsIgnoreCase("report"))
		{
			if (!(sender instanceof Player))
			{
				sender.sendMessage("§cReport §e§m->§7 §7Solo i giocatori possono utilizzare questo §bcomando§7!");
				return true;
			}

			// A target name and at least one word of reason are required; with zero or one
			// argument the sender gets the three-line syntax help instead.
			if (args.length >= 2)
			{
				// Resolves only players who are online, and null means no match. Staff alerts
				// print target.getName(), while the stored entry and the sender's confirmation use
				// args[0] exactly as typed.
				Player target = sender.getServer().getPlayer(args[0]);
				if (target == null)
				{
					sender.sendMessage("§cReport §e§m->§7 §7Il giocatore§e " + args[0] + " §7non è stato trovato.");
					return true;
				}
				else
				{

					String msg = "";
					int x = 0;

					// Skips args[0], the target, and prefixes every later argument with a space.
					// For example, ["Steve","fly","hack"] builds " fly hack", which the trim below
					// turns into "fly hack"; only the six-or-more branch uses it.
					for (String arg : args)
					{
						if (x == 0)
						{
							x++;
						}
						else
						{
							msg += " " + arg;
						}
					}

					msg = msg.trim();

					// This test and the ones below each match one exact length, from 2 to 5, and the
					// last every length from 6 up, so at most one branch runs. The reason is args[1]
					// through the last argument, joined by single spaces.
					if ((args.length >= 2) && (args.length <= 2))
					{
						// Uses the JVM's default time zone, since Calendar.getInstance() takes the
						// default zone. The same string goes into the list entry and into every
						// staff alert.
						String date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Calendar.getInstance().getTime());

						// Entry layout: a newline, the bracketed date, the target as typed, the
						// reporter's name and the reason, then a closing newline.
						list.add("\n§7[§c" + date + "§7] §c " + args[0] + " §7segnalato da §6" + sender.getName() + " §7per §e§m->§7 §b" + args[1] + "\n");

						sender.sendMessage("§cReport §e§m->§7 §7Hai segnalato con §bsuccesso§7 il giocatore §e" + args[0] + "§7 per §6" + args[1]);

						// The reporter is included too if they hold report.staff. ANVIL_LAND is
						// played at volume 1 and pitch 0.2 at each recipient's own location.
						for (Player p : Bukkit.getServer().getOnlinePlayers())
						{
							if (p.hasPermission("report.staff"))
							{
								p.playSound(p.getLocation(), Sound.ANVIL_LAND, 1, (float) 0.2);
								p.sendMessage("§c§m+§7§m-----§4 §c§lREPORT §7§m-----§c§m+");
								p.sendMessage("");
								p.sendMessage("§cGiocatore: " + "§e" + target.getName());
								p.sendMessage("§cSegnalato per: §6" + args[1]);
								p.sendMessage("§cDa: §b" + sender.getName());
								p.sendMessage("§cData: §a" + date + " §7UTC±00:00");
								p.sendMessage("");
								p.sendMessage("§c§m+§7§m-----§4 §c§lREPORT §7§m-----§c§m+");

							}
						}

					}

					// Same steps as the two-argument case, with the reason built as args[1] and
					// args[2] joined by one space.
					if ((args.length >= 3) && (args.length <= 3))
					{
						String date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Calendar.getInstance().getTime());

						list.add("\n§7[§c" + date + "§7] §c " + args[0] + " §7segnalato da §6" + sender.getName() + "§7 per §e§m->§7 §b" + args[1] + " " + args[2] + "\n");

						sender.sendMessage("§cReport §e§m->§7 §7Hai segnalato con §bsuccesso§7 il giocatore §e" + args[0] + "§7 per §6" + args[1] + " " + args[2]);

						for (Player p : Bukkit.getServer().getOnlinePlayers())
						{
							if (p.hasPermission("report.staff"))
							{
								p.playSound(p.getLocation(), Sound.ANVIL_LAND, 1, (float) 0.2);
								p.sendMessage("§c§m+§7§m-----§4 §c§lREPORT §7§m-----§c§m+");
								p.sendMessage("");
								p.sendMessage("§cGiocatore: " + "§e" + target.getName());
								p.sendMessage("§cSegnalato per: §6" + args[1] + " " + args[2]);
								p.sendMessage("§cDa: §b" + sender.getName());
								p.sendMessage("§cData: §a" + date + " §7UTC±00:00");
								p.sendMessage("");
								p.sendMessage("§c§m+§7§m-----§4 §c§lREPORT §7§m-----§c§m+");

							}
						}

					}

					// Here the confirmation is sent before the entry is added, unlike the other
					// branches. Neither call reads the other's result, so the order has no effect.
					if ((args.length >= 4) && (args.length <= 4))
					{
						String date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Calendar.getInstance().getTime());

						sender.sendMessage("§cReport §e§m->§7 §7Hai segnalato con §bsuccesso§7 il giocatore §e" + args[0] + "§7 per §6" + args[1] + " " + args[2] + " " + args[3]);

						list.add("\n§7[§c" + date + "§7] §c " + args[0] + " §7segnalato da §6" + sender.getName() + "§7 per §e§m->§7 §b" + args[1] + " " + args[2] + " " + args[3] + "\n");

						for (Player p : Bukkit.getServer().getOnlinePlayers())
						{
							if (p.hasPermission("report.staff"))
							{
								p.playSound(p.getLocation(), Sound.ANVIL_LAND, 1, (float) 0.2);
								p.sendMessage("§c§m+§7§m-----§4 §c§lREPORT §7§m-----§c§m+");
								p.sendMessage("");
								p.sendMessage("§cGiocatore: " + "§e" + target.getName());
								p.sendMessage("§cSegnalato per: §6" + args[1] + " " + args[2] + " " + args[3]);
								p.sendMessage("§cDa: §b" + sender.getName());
								p.sendMessage("§cData: §a" + date + " §7UTC±00:00");
								p.sendMessage("");
								p.sendMessage("§c§m+§7§m-----§4 §c§lREPORT §7§m-----§c§m+");

							}
						}

					}

					if ((args.length >= 5) && (args.length <= 5))
					{
						String date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Calendar.getInstance().getTime());

						list.add("\n§7[§c" + date + "§7] §c " + args[0] + " §7segnalato da §6" + sender.getName() + "§7 per §e§m->§7 §b" + args[1] + " " + args[2] + " " + args[3] + " " + args[4] + "\n");

						sender.sendMessage("§cReport §e§m->§7 §7Hai segnalato con §bsuccesso§7 il giocatore §e" + args[0] + "§7 per §6" + args[1] + " " + args[2] + " " + args[3] + " " + args[4]);

						for (Player p : Bukkit.getServer().getOnlinePlayers())
						{
							if (p.hasPermission("report.staff"))
							{
								p.playSound(p.getLocation(), Sound.ANVIL_LAND, 1, (float) 0.2);
								p.sendMessage("§c§m+§7§m-----§4 §c§lREPORT §7§m-----§c§m+");
								p.sendMessage("");
								p.sendMessage("§cGiocatore: " + "§e" + target.getName());
								p.sendMessage("§cSegnalato per: §6" + args[1] + " " + args[2] + " " + args[3] + " " + args[4]);
								p.sendMessage("§cDa: §b" + sender.getName());
								p.sendMessage("§cData: §a" + date + " §7UTC±00:00");
								p.sendMessage("");
								p.sendMessage("§c§m+§7§m-----§4 §c§lREPORT §7§m-----§c§m+");

							}
						}

					}

					// From six arguments up, the joined msg replaces explicit indexing, so any
					// number of reason words is kept.
					if (args.length >= 6)
					{
						String date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Calendar.getInstance().getTime());

						list.add("\n§7[§c" + date + "§7] §c " + args[0] + " §7segnalato da §6" + sender.getName() + "§7 per §e§m->§7 §b" + msg + "\n");

						sender.sendMessage("§cReport §e§m->§7 §7Hai segnalato con §bsuccesso§7 il giocatore §e" + args[0] + "§7 per §6" + msg);

						for (Player p : Bukkit.getServer().getOnlinePlayers())
						{
							if (p.hasPermission("report.staff"))
							{
								p.playSound(p.getLocation(), Sound.ANVIL_LAND, 1, (float) 0.2);
								p.sendMessage("§c§m+§7§m-----§4 §c§lREPORT §7§m-----§c§m+");
								p.sendMessage("");
								p.sendMessage("§cGiocatore: " + "§e" + target.getName());
								p.sendMessage("§cSegnalato per: §6" + msg);
								p.sendMessage("§cDa: §b" + sender.getName());
								p.sendMessage("§cData: §a" + date + " §7UTC±00:00");
								p.sendMessage("");
								p.sendMessage("§c§m+§7§m-----§4 §c§lREPORT §7§m-----§c§m+");

							}
						}

					}

				}

			}
			else
			{
				sender.sendMessage("§cReport §e§m->§7 §7Devi scrivere il nome del giocatore");
				sender.sendMessage("§cReport §e§m->§7 §7E la motivazione del report.");
				sender.sendMessage("§cReport §e§m->§7 §7Utilizzando la sintassi: §b/report §e<giocatore> §6<motivo>");
			}
		}

		// Checked separately from "report" and not with else, so both tests run on every call; a
		// command name can match at most one of them.
		if (cmd.getName().equalsIgnoreCase("reportlist"))
		{
			if (!(sender instanceof Player))
			{
				sender.sendMessage("§cReport §e§m->§7 §7Solo i giocatori possono utilizzare questo §bcomando§7!");
				return true;
			}

			Player p = (Player) sender;

			// Holders of report.staff get the list through List.toString, e.g. "[\n...entry1...\n,
			// \n...entry2...\n]" with brackets and commas around the entries' own newlines. Others
			// get no reply, and an empty list prints "[]".
			if (args.length == 0)
			{
				if (p.hasPermission("report.staff"))
				{
					p.sendMessage("§c§m+§7§m-----§4 §c§lREPORT §7§m-----§c§m+");
					p.sendMessage("");
					p.sendMessage(list + "");
					p.sendMessage("");
					p.sendMessage("§c§m+§7§m-----§4 §c§lREPORT §7§m-----§c§m+");
				}
			}

			if (args.length == 1)
			{
				// The subcommand and the permission must both match; any other single argument, or
				// a missing report.clear permission, produces no reply.
				if ((args[0].equalsIgnoreCase("clear")) && (p.hasPermission("report.clear")))
				{
					list.clear();
					p.sendMessage("§cReport §e§m->§7 §7Hai §brimosso§7 tutti i §4report§7!");
				}

			}

		}

		// Also reached for any command name other than the two above, which is still reported to
		// Bukkit as handled.
		return true;
	}
}
