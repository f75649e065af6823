// Stand-in for the BungeeCord proxy, which no registry serves; README.md gives its input.
import static org.mockito.Mockito.*;

import java.io.*;
import java.util.*;
import java.util.logging.Logger;
import net.md_5.bungee.api.ProxyServer;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.event.ServerConnectEvent;
import net.md_5.bungee.api.plugin.PluginManager;
import org.mockito.stubbing.Answer;

public class BungeeCord {

	@SuppressWarnings("deprecation")
	public static void main(String[] args) {
		ProxyServer proxy = mock(ProxyServer.class, RETURNS_DEEP_STUBS);
		ProxyServer.setInstance(proxy);
		when(proxy.getLogger()).thenReturn(Logger.getLogger("BungeeCord"));
		PluginManager pm = new PluginManager(proxy);
		when(proxy.getPluginManager()).thenReturn(pm);
		// Plugins are detected in target, unlike BungeeCord, which loads them from its plugins
		// folder.
		pm.detectPlugins(new File("target"));
		pm.loadPlugins();
		pm.enablePlugins();
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			String[] w = in.nextLine().split(" ", 3);
			ProxiedPlayer p = mock(ProxiedPlayer.class);
			when(p.hasPermission(anyString())).thenAnswer(a -> Arrays.asList(w[1].split(",")).contains(a.getArgument(0)));
			Answer<Void> print = a -> {
				System.out.println(w[0] + " < " + a.getArgument(0));
				return null;
			};
			doAnswer(print).when(p).sendMessage(anyString());
			doAnswer(print).when(p).disconnect(anyString());
			if (w[2].startsWith("/"))
				pm.dispatchCommand(p, w[2].substring(1));
			else if (!pm.callEvent(new ServerConnectEvent(p, null, null, null)).isCancelled())
				System.out.println(w[0] + " connected");
		}
	}
}
