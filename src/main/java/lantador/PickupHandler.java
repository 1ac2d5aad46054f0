/*
 * Reacts to player item pickups after other listeners have decided. For an entity in the plugin's
 * hidden item ids whose stack is non-empty and fits the player's inventory, it passes the item and
 * player to handlePickup.
 */
package lantador;

import org.bukkit.entity.Item;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.inventory.PlayerInventory;

final class PickupHandler implements Listener {
	protected final transient LantaDor lantaDor;

	PickupHandler(LantaDor lantaDor) {
		this.lantaDor = lantaDor;
	}

	/**
	 * MONITOR with ignoreCancelled means this runs last and only for pickups still allowed. The
	 * event itself is never changed here.
	 */
	@EventHandler(
			priority = EventPriority.MONITOR, ignoreCancelled = true
	)
	public final void onPickup(PlayerPickupItemEvent event) {
		Item item = event.getItem();
		if (this.lantaDor.hiddenItemIds.contains(item.getEntityId())) {
			if (item.getItemStack().getAmount() < 1) {
				return;
			}

			PlayerInventory inventory = event.getPlayer().getInventory();
			// Only hand the item over when the inventory has room for it
			if (LantaDor.canFit(item.getItemStack(), inventory)) {
				this.lantaDor.handlePickup(item, event.getPlayer());
			}
		}
	}
}
