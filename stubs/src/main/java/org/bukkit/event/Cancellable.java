// Stand-in for the Bukkit server API: an event whose outcome a handler may stop.
package org.bukkit.event;

public interface Cancellable {
    boolean isCancelled();

    void setCancelled(boolean cancel);
}
