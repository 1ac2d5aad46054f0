// Stand-in for the Bukkit server API: a player swung an arm.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

/**
 * Lacks the HandlerList that each Bukkit event class declares.
 */
public final class PlayerAnimationEvent extends PlayerEvent implements Cancellable {
    private boolean cancelled;

    public PlayerAnimationEvent(final Player player) {
        super(player);
    }

    public PlayerAnimationType getAnimationType() {
        return PlayerAnimationType.ARM_SWING;
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public void setCancelled(final boolean cancel) {
        cancelled = cancel;
    }
}
