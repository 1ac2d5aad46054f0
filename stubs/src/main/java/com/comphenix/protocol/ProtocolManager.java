// Stand-in for ProtocolLib: passes packets between the server and its clients through the added
// listeners, on the thread that sends or receives them, as the network threads do.
package com.comphenix.protocol;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.entity.Player;

import com.comphenix.protocol.events.PacketAdapter;
import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.events.PacketEvent;

public final class ProtocolManager {
    private final List<PacketAdapter> listeners = new CopyOnWriteArrayList<>();

    public void addPacketListener(final PacketAdapter listener) {
        listeners.add(listener);
    }

    /** @return true when no listener cancelled the packet, so that it reaches the client */
    public boolean sendServerPacket(final Player receiver, final PacketContainer packet) {
        final PacketEvent event = new PacketEvent(packet, receiver);
        for (final PacketAdapter listener : listeners) {
            if (listener.getTypes().contains(packet.getType())) {
                listener.onPacketSending(event);
            }
        }
        return !event.isCancelled();
    }

    /** @return true when no listener cancelled the packet, so that the server handles it */
    public boolean receiveClientPacket(final Player sender, final PacketContainer packet) {
        final PacketEvent event = new PacketEvent(packet, sender);
        for (final PacketAdapter listener : listeners) {
            if (listener.getTypes().contains(packet.getType())) {
                listener.onPacketReceiving(event);
            }
        }
        return !event.isCancelled();
    }
}
