package lantador;

import org.bukkit.GameMode;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerAnimationEvent;
import org.bukkit.event.player.PlayerAnimationType;

final class ArmSwingListener implements Listener {
    protected final transient LantaDor plugin;

    ArmSwingListener(final LantaDor plugin) {
        this.plugin = plugin;
    }

    /*
     * When the player swings his arm, pick up the first dropped item lying
     * close to the block he is looking at.
     */
    @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
    public final void onArmSwing(final PlayerAnimationEvent event) {
        final Player player = event.getPlayer();
        // Players in spectator mode never pick anything up, whatever they swing at.
        if (player.getGameMode() == GameMode.SPECTATOR) {
            return;
        }

        if (event.getAnimationType() == PlayerAnimationType.ARM_SWING) {
            // Find out which block he's looking at
            final Block block = LantaDor.getTargetBlock(
                    plugin.settings.transparentBlocks, player, plugin.reachDistance);
            // A null block means nothing was targeted within reach, so the swing does nothing.
            if (block != null) {
                // Search all Items in the nearby area for those which meet all requirements
                for (final Entity entity: player.getNearbyEntities(12d, 12d, 12d)) {
                    // Squared distances are compared to avoid a square root. The block location is
                    // its minimum corner.
                    if (entity.getType() == EntityType.DROPPED_ITEM
                            && entity.isValid() &&
                        entity.getLocation().distanceSquared(block.getLocation()) < plugin.pickupDistanceSquared) {
                        plugin.pickUp((Item) entity, player);
                        // Stop after the first match, so each swing picks up at most one item.
                        return;
                    }
                }
            }
        }
    }
}
