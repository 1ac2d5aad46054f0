package lantador;

import java.lang.reflect.Method;
import java.util.Collection;

import lombok.NonNull;
import lombok.SneakyThrows;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

/** A listener which keeps track of players on the server */
final class PlayerListener implements Listener {
	/** Have a constant empty player array to use before the first refresh */
	protected static final transient Player[] NO_PLAYERS = new Player[0];

	/** The method to query for the players on the server - null on newer API versions where it returns a collection. */
	private static transient Method onlinePlayersMethod;

	/** If the old API method could be found */
	private static final transient boolean hasOnlinePlayersMethod;

	/** Use the plugin instance to schedule tasks */
	private final transient LantaDor plugin;

	/** The players on the server, updated when players join or leave */
	protected transient @NonNull Player[] players = NO_PLAYERS;

	/** Names of the reflectively looked-up methods */
	private static transient String[] lookupNames;

	protected static transient int mode;
	
	/** Load the methods differently depending on the API version */
	static {
		initLookupNames();
		// Only use the reflective method where it still returns an array (older API versions)
		try {
			Method method = Bukkit.class.getMethod(lookupNames[0]);
			
			onlinePlayersMethod = method.getReturnType().isAssignableFrom(Collection.class) ?
					null : method;
		}
		catch (final Throwable t) {
			throw new RuntimeException(t);
		}
		
		// Now just cache if we found the method
		// This saves time when querying for players as we don't have to look for the method to find out
		hasOnlinePlayersMethod = onlinePlayersMethod != null;
	}

	/** Initializes all lookup names */
	private static final void initLookupNames() {
		lookupNames = new String[] { Decoder.lookup("", -775463866) };
	}

	/** Schedules a refresh of the players */
	@EventHandler(priority = EventPriority.MONITOR)
	public final void onPlayerJoin(PlayerJoinEvent event) {
		scheduleRefresh();
	}

	/** Refresh the players */
	final void refreshPlayers() {
		players = fetchOnlinePlayers();
	}

	/** @return one of both methods to query the players online */
	@SneakyThrows
	public static Player[] fetchOnlinePlayers() {
		if (hasOnlinePlayersMethod) {
			// Invoke the old method
			return (Player[]) onlinePlayersMethod.invoke(null);
		}
		// Use the new one
		Collection<? extends Player> onlinePlayers = Bukkit.getOnlinePlayers();
		return onlinePlayers.toArray(new Player[onlinePlayers.size()]);
	}

	/** Schedules a refresh of the players */
	@EventHandler(priority = EventPriority.MONITOR)
	public final void onPlayerQuit(PlayerQuitEvent event) {
		scheduleRefresh();
	}

	/** Schedules a refresh of the players */
	public final void scheduleRefresh() {
		refreshPlayers();
		plugin.getServer().getScheduler().runTaskLater(plugin, new TaskRunner(this), 1);
	}

	/** Creates a new player listener */
	public PlayerListener(LantaDor plugin) {
		this.plugin = plugin;
	}
}
