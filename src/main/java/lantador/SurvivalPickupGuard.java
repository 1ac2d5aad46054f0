/*
 * Runs at the lowest priority, before other pickup listeners, and cancels pickups that are not
 * allowed. It cancels every pickup by a spectator and any item whose entity id is not a key of the
 * plugin's tracked drops, except arrows picked up in survival.
 */
package lantador;

import java.util.Map;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.Item;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerPickupItemEvent;

final class SurvivalPickupGuard implements Listener {
	protected final transient LantaDor lantaDor;

	SurvivalPickupGuard(LantaDor lantaDor) {
		this.lantaDor = lantaDor;
	}

	@EventHandler(
			priority = EventPriority.LOWEST, ignoreCancelled = true
	)
	public final void onPickup(PlayerPickupItemEvent event) {
		GameMode gameMode = event.getPlayer().getGameMode();
		if (gameMode == GameMode.SPECTATOR) {
			event.setCancelled(true);
			return;
		}

		Item item = event.getItem();
		// Arrows stay collectable normally in survival
		if (gameMode == GameMode.SURVIVAL && item.getItemStack().getType() == Material.ARROW) {
			return;
		}

		// Only items tracked by the plugin may be picked up
		Map map = this.lantaDor.trackedDrops;
		// An empty map cancels every remaining pickup. Listeners that ignore cancelled events,
		// such as the MONITOR handler, then never see the event.
		if (map.isEmpty() || !map.containsKey(item.getEntityId())) {
			event.setCancelled(true);
		}
	}
}
