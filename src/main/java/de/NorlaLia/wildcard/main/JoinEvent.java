/*
 * Blocks server connections while Main.isWartung is set, letting through only players with
 * devgames.join; when the flag is off, every connection proceeds.
 */
package de.NorlaLia.wildcard.main;

import net.md_5.bungee.api.event.ServerConnectEvent;
import net.md_5.bungee.api.plugin.Listener;
import net.md_5.bungee.event.EventHandler;

public class JoinEvent implements Listener {

	@EventHandler
	public void onJoin(ServerConnectEvent e) {
		if (Main.isWartung) {
			if (e.getPlayer().hasPermission("devgames.join")) {
				e.setCancelled(false);
			} else {
				// Players lacking the permission are cancelled and also kicked from the proxy with
				// the explanatory message.
				e.setCancelled(true);
				e.getPlayer().disconnect("§7Du besitzt keine §9WildCard§8 §8§m----------------------------"
						+ "§7Hohle dir eine §9WildCard §7auf\n" + "§7dem §9TeamSpeak §7oder im §9Forum§8§m----------------------------"
						+ "§r§8• §7Du besitzt keine §9WildCard§8 ");
			}
		} else {
			e.setCancelled(false);
		}
	}

}
