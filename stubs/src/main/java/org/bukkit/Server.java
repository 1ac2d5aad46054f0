// Stand-in for a Bukkit server: it loads the plug-in through its plugin.yml, runs everything on one
// main thread, and moves dropped items into the inventories of the players standing on them.
package org.bukkit;

import java.io.File;
import java.io.InputStream;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutionException;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public final class Server {
    /** Items this close to a player, squared, are offered to him. */
    private static final double PICKUP_RANGE_SQUARED = 1;

    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final PluginManager pluginManager = new PluginManager();
    private final ConsoleCommandSender console = new ConsoleCommandSender();
    private final List<Player> players = new CopyOnWriteArrayList<>();
    private final Logger logger = Logger.getLogger("Minecraft");

    /** Starts the server and makes it the one that {@link Bukkit} hands out. */
    public Server() {
        Bukkit.setServer(this);
    }

    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public String getVersion() {
        return "lantador-stubs (MC: 1.20.4)";
    }

    public Collection<? extends Player> getOnlinePlayers() {
        return List.copyOf(players);
    }

    public ConsoleCommandSender getConsoleSender() {
        return console;
    }

    public File getPluginsFolder() {
        return new File("plugins");
    }

    /**
     * Reads plugin.yml from the classpath, creates its main class and enables it on the main thread.
     * A throw while enabling is logged and the plug-in is kept as far as it got.
     */
    public Plugin loadPlugin() {
        return onMainThread(() -> {
            final ClassLoader loader = Thread.currentThread().getContextClassLoader();
            final Map<String, Object> description;
            try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
                description = new Yaml().load(in);
            }
            final Plugin plugin = (Plugin) Class.forName((String) description.get("main"), true, loader)
                    .getDeclaredConstructor().newInstance();
            logger.info("Enabling " + description.get("name") + " v" + description.get("version"));
            try {
                plugin.getClass().getMethod("onEnable").invoke(plugin);
            } catch (final ReflectiveOperationException | LinkageError e) {
                logger.log(Level.SEVERE, "Error occurred while enabling " + description.get("name"),
                        e.getCause() != null ? e.getCause() : e);
            }
            return plugin;
        });
    }

    /** Places a player in the location's world and tells the listeners that he joined. */
    public Player addPlayer(final String name, final Location location) {
        final Player player = location.getWorld().addEntity(new Player(name, location));
        players.add(player);
        callEvent(new PlayerJoinEvent(player));
        return player;
    }

    public void removePlayer(final Player player) {
        player.setOnline(false);
        players.remove(player);
        player.remove();
        callEvent(new PlayerQuitEvent(player));
    }

    /** Fires the event on the main thread and waits until every handler has seen it. */
    public <T extends Event> T callEvent(final T event) {
        return onMainThread(() -> {
            pluginManager.callEvent(event);
            return event;
        });
    }

    /**
     * One tick of the world, after the tasks already due: each item lying at a player who is not a
     * spectator is offered to the pickup event and, unless that is cancelled, moved into his
     * inventory as far as it fits.
     */
    public void tick() {
        onMainThread(() -> {
            for (final Player player : players) {
                if (player.getGameMode() == GameMode.SPECTATOR) {
                    continue;
                }
                for (final Entity entity : player.getNearbyEntities(1, 1, 1)) {
                    if (entity instanceof Item item && item.isValid()
                            && item.getLocation().distanceSquared(player.getLocation()) <= PICKUP_RANGE_SQUARED
                            && !callEvent(new PlayerPickupItemEvent(player, item)).isCancelled()) {
                        final Map<Integer, ItemStack> left = player.getInventory().addItem(item.getItemStack());
                        if (left.isEmpty()) {
                            item.remove();
                        } else {
                            item.getItemStack().setAmount(left.get(0).getAmount());
                        }
                    }
                }
            }
            return null;
        });
    }

    private <T> T onMainThread(final Callable<T> task) {
        if (scheduler.isMainThread()) {
            try {
                return task.call();
            } catch (final Exception e) {
                throw new IllegalStateException(e);
            }
        }
        try {
            return scheduler.callSyncMethod(null, task).get();
        } catch (final InterruptedException | ExecutionException e) {
            throw new IllegalStateException(e);
        }
    }
}
