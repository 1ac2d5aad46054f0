/*
 * Cancels outgoing spawn-entity packets whose entity id is in the plugin's hidden item set, so
 * clients never get that spawn.
 */
package lantador;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.events.PacketAdapter;
import com.comphenix.protocol.events.PacketEvent;

import org.bukkit.plugin.Plugin;

final class SpawnEntityFilter extends PacketAdapter {
	protected final transient LantaDor lantaDor;

	public final void onPacketSending(PacketEvent event) {
		// A null id set lets every packet through. Integer field 0 of the packet is read as the
		// entity id.
		if (event.getPacketType() == PacketType.Play.Server.SPAWN_ENTITY && this.lantaDor.hiddenItemIds != null) {
			Integer entityId = event.getPacket().getIntegers().read(0);
			// Hidden items are never shown to clients
			if (this.lantaDor.hiddenItemIds.contains(entityId)) {
				event.setCancelled(true);
			}
		}
	}

	SpawnEntityFilter(LantaDor lantaDor, Plugin plugin, PacketType... types) {
		super(plugin, types);
		this.lantaDor = lantaDor;
	}
}
