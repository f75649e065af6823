/*
 * Toggles the static Main.isWartung flag that JoinEvent checks on each connection. No arguments
 * prints usage, and one argument lets holders of devgameswild.admin switch the mode on or off.
 */
package de.NorlaLia.wildcard.main;

import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.plugin.Command;

public class WildCard extends Command {

	/**
	 * Put in front of every reply this command sends.
	 */
	public static String prefix = "§9§lWildCard §8» §7";

	@SuppressWarnings("deprecation")
	public WildCard(String name) {
		super(name);
	}

	@SuppressWarnings("deprecation")
	@Override
	public void execute(CommandSender s, String[] args) {

		// Calls with two or more arguments fall through both branches and produce no reply.
		if (args.length == 0) {
			ProxiedPlayer p = (ProxiedPlayer) s;
			p.sendMessage(prefix + " ");
			p.sendMessage(prefix + "§7Du kannst in Aktivieren mit: §9/Wildcard an");
			p.sendMessage(prefix + "§7Du kannst in Deaktivieren mit: §9/WildCard aus");
			p.sendMessage(prefix + " ");
		} else if (args.length == 1) {
			ProxiedPlayer p = (ProxiedPlayer) s;
			// Each keyword has its own permission check, so a sender without the permission gets
			// the refusal line twice.
			if (p.hasPermission("devgameswild.admin")) {
				// Matching ignores case, so "AN" also works, and any other word matches neither
				// branch.
				if (args[0].equalsIgnoreCase("an")) {
					if (!Main.isWartung) {
						Main.isWartung = true;
						p.sendMessage(prefix + "§7Du hast den §9WildCard §7Modus nun Aktiviert!");
					} else
						p.sendMessage(prefix + "§7Du hast den §9WildCard §7Modus bereits Aktiviert!");
				}
			} else
				p.sendMessage(prefix + "§7Dazu hast du keine Rechte!");
			if (p.hasPermission("devgameswild.admin")) {
				if (args[0].equalsIgnoreCase("aus")) {
					if (Main.isWartung) {
						Main.isWartung = false;
						p.sendMessage(prefix + "§7Du hast den §9WildCard §7Modus nun Deaktiviert!");
					} else
						p.sendMessage(prefix + "§7Du hast den §9WildCard §7Modus bereits Deaktiviert!");
				}
			} else
				p.sendMessage(prefix + "§7Dazu hast du keine Rechte!");

		}

	}
}
