// Stand-in for the Bukkit server API: hands fired events to the registered handler methods.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

/**
 * A class here, where Bukkit's PluginManager is an interface.
 */
public final class PluginManager {
    private record Handler(Listener listener, Method method, EventHandler settings) {
    }

    private final List<Handler> handlers = new CopyOnWriteArrayList<>();

    /** Registers each method of the listener that is marked {@link EventHandler} and takes one event. */
    public void registerEvents(final Listener listener, final Plugin plugin) {
        // The plugin argument is ignored, whereas Bukkit throws for a plugin that is not enabled.
        for (final Method method : listener.getClass().getDeclaredMethods()) {
            final EventHandler settings = method.getAnnotation(EventHandler.class);
            if (settings != null && method.getParameterCount() == 1
                    && Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
                method.setAccessible(true);
                handlers.add(new Handler(listener, method, settings));
            }
        }
    }

    /** Calls the handlers of the event's type by priority, LOWEST first; a handler's throw is logged. */
    public void callEvent(final Event event) {
        // Unlike Bukkit, a synchronous event fired off the main thread is not refused.
        final List<Handler> matching = new ArrayList<>();
        for (final Handler handler : handlers) {
            if (handler.method().getParameterTypes()[0].isInstance(event)) {
                matching.add(handler);
            }
        }
        matching.sort(Comparator.comparing(handler -> handler.settings().priority()));
        for (final Handler handler : matching) {
            if (handler.settings().ignoreCancelled() && event instanceof Cancellable cancellable
                    && cancellable.isCancelled()) {
                continue;
            }
            try {
                handler.method().invoke(handler.listener(), event);
            } catch (final IllegalAccessException | InvocationTargetException e) {
                Logger.getLogger("Minecraft").log(Level.SEVERE, "Could not pass " + event.getClass().getSimpleName()
                        + " to " + handler.listener().getClass().getName(), e);
            }
        }
    }
}
