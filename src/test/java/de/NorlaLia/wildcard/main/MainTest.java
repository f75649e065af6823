/*
 * These tests start the plugin's main class against a mocked proxy that shares one real
 * PluginManager. They then send commands and connect events through that manager and check the
 * messages, disconnects and cancellations. The static flag is reset before each test, because it
 * carries state from one test to the next.
 */
package de.NorlaLia.wildcard.main;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

import net.md_5.bungee.api.ProxyServer;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.event.ServerConnectEvent;
import net.md_5.bungee.api.plugin.*;
import org.junit.*;
import org.yaml.snakeyaml.Yaml;

public class MainTest {

	private PluginManager pm;

	@Before
	public void enable() throws Exception {
		// Without this reset, a mode switched on in one test would still hold in the next.
		Main.isWartung = false;
		ProxyServer proxy = mock(ProxyServer.class, RETURNS_DEEP_STUBS);
		pm = new PluginManager(proxy);
		when(proxy.getPluginManager()).thenReturn(pm);
		// The class comes from bungee.yml, so the test covers whichever main class the descriptor
		// names; CALLS_REAL_METHODS runs the real onEnable.
		Plugin main = (Plugin) mock(Class.forName(new Yaml().loadAs(getClass().getResourceAsStream("/bungee.yml"), PluginDescription.class).getMain()), CALLS_REAL_METHODS);
		when(main.getProxy()).thenReturn(proxy);
		main.onEnable();
	}

	private ProxiedPlayer player(String permission) {
		ProxiedPlayer p = mock(ProxiedPlayer.class);
		// The mock grants only this permission and returns false for any other.
		when(p.hasPermission(permission)).thenReturn(true);
		return p;
	}

	private boolean cancelled(ProxiedPlayer p) {
		// True means a registered listener cancelled the join.
		return pm.callEvent(new ServerConnectEvent(p, null, null, null)).isCancelled();
	}

	@Test
	public void helpWithoutArguments() {
		ProxiedPlayer p = player("-");
		pm.dispatchCommand(p, "wildcard");
		// A bare command is expected to answer with four prefixed lines.
		verify(p, times(4)).sendMessage(startsWith(WildCard.prefix));
	}

	@Test
	public void adminSwitchesModeAndJoinsAreChecked() {
		ProxiedPlayer admin = player("devgameswild.admin"), guest = player("-");
		pm.dispatchCommand(admin, "wildcard an");
		// The second activation must report that the mode is already on.
		pm.dispatchCommand(admin, "wildcard an");
		verify(admin).sendMessage(contains("bereits Aktiviert"));
		assertTrue(cancelled(guest));
		verify(guest).disconnect(contains("WildCard"));
		// Holders of devgames.join still connect while the mode is on.
		assertFalse(cancelled(player("devgames.join")));
		pm.dispatchCommand(admin, "wildcard aus");
		assertFalse(cancelled(guest));
	}

	@Test
	public void othersHaveNoRights() {
		ProxiedPlayer p = player("-");
		pm.dispatchCommand(p, "wildcard an");
		verify(p, times(2)).sendMessage(contains("keine Rechte"));
		assertFalse(Main.isWartung);
	}
}
