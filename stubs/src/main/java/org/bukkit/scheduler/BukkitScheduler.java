// Stand-in for the Bukkit server API: the server's one main thread, running tasks in 50 ms ticks.
package org.bukkit.scheduler;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.plugin.Plugin;

public final class BukkitScheduler {
    private static final long TICK_MILLIS = 50;

    private volatile Thread mainThread;
    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(task -> {
        mainThread = new Thread(task, "Server thread");
        mainThread.setDaemon(true);
        return mainThread;
    });

    public boolean isMainThread() {
        return Thread.currentThread() == mainThread;
    }

    public void runTask(final Plugin plugin, final Runnable task) {
        runTaskLater(plugin, task, 0);
    }

    public void runTaskLater(final Plugin plugin, final Runnable task, final long delayTicks) {
        executor.schedule(() -> {
            try {
                task.run();
            } catch (final Throwable t) {
                Logger.getLogger("Minecraft").log(Level.WARNING, "Task of " + plugin + " threw", t);
            }
        }, delayTicks * TICK_MILLIS, TimeUnit.MILLISECONDS);
    }

    /** Runs the call on the main thread; the Future holds its result or its throw. */
    public <T> Future<T> callSyncMethod(final Plugin plugin, final Callable<T> task) {
        return executor.submit(task);
    }
}
