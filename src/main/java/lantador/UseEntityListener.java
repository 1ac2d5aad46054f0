/*
 * Handles incoming use-entity packets aimed at hidden item entities. The packet is cancelled so
 * the server never processes the interaction. When enabled, a main-thread task finds the matching
 * dropped item near the player and either gives it or teleports it to them, with giveOnUse taking
 * precedence. Spectators, null settings or a null entry list skip all handling.
 */
package lantador;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.events.PacketAdapter;
import com.comphenix.protocol.events.PacketEvent;

import java.util.List;

import org.bukkit.GameMode;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitScheduler;

final class UseEntityListener extends PacketAdapter {
	protected final transient boolean giveOnUse;
	protected final transient LantaDor lantaDor;
	protected final transient boolean teleportOnUse;

	UseEntityListener(LantaDor lantaDor, Plugin plugin, PacketType[] types, boolean teleportOnUse, boolean giveOnUse) {
		super(plugin, types);
		this.lantaDor = lantaDor;
		this.teleportOnUse = teleportOnUse;
		this.giveOnUse = giveOnUse;
	}

	public final void onPacketReceiving(PacketEvent event) {
		Player player = event.getPlayer();
		if (player.getGameMode() == GameMode.SPECTATOR) {
			return;
		}

		DropSettings settings = this.lantaDor.settings;
		if (settings == null) {
			return;
		}

		List list = settings.entries;
		if (event.getPacketType() == PacketType.Play.Client.USE_ENTITY && list != null) {
			// The id is boxed here and compared later through intValue, since the task captures
			// it.
			Integer entityId = event.getPacket().getIntegers().read(0);
			if (this.lantaDor.hiddenItemIds.contains(entityId)) {
				event.setCancelled(true);
				if (this.teleportOnUse || this.giveOnUse) {
					BukkitScheduler scheduler = this.plugin.getServer().getScheduler();
					Plugin plugin = this.plugin;
					boolean give = this.giveOnUse;
					// Entity access has to happen on the main thread
					scheduler.runTask(plugin, () -> {
						// Only entities within 8 blocks on each axis are searched. A farther item
						// is left alone even though its packet was already cancelled.
						for (Entity entity : player.getNearbyEntities(8.0D, 8.0D, 8.0D)) {
							if (entity.getEntityId() == entityId.intValue() && entity.isValid()
									&& entity.getType() == EntityType.DROPPED_ITEM && !lantaDor.isCollecting((Item) entity)) {
								if (give) {
									lantaDor.giveItem((Item) entity, player);
								} else {
									entity.teleport(player);
								}

								// Stops at the first match, so at most one item is moved or given
								// per packet.
								return;
							}
						}
					});
				}
			}
		}
	}
}
