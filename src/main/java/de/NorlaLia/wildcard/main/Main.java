/*
 * Registers the wildcard command and a join listener on enable; isWartung is a public static flag
 * visible across the plugin.
 */
package de.NorlaLia.wildcard.main;

import net.md_5.bungee.api.plugin.Plugin;

public class Main extends Plugin {

	public static boolean isWartung = false;

	@Override
	public void onEnable() {
		getProxy().getPluginManager().registerCommand(this, new WildCard("wildcard"));
		getProxy().getPluginManager().registerListener(this, new JoinEvent());
	}
}
