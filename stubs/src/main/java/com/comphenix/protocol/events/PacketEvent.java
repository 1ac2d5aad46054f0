// Stand-in for ProtocolLib: one packet on its way to or from a player.
package com.comphenix.protocol.events;

import org.bukkit.entity.Player;

import com.comphenix.protocol.PacketType;

public final class PacketEvent {
    private final PacketContainer packet;
    private final Player player;
    private volatile boolean cancelled;

    /**
     * Built directly in this stub; ProtocolLib creates events through its fromServer and
     * fromClient factories.
     */
    public PacketEvent(final PacketContainer packet, final Player player) {
        this.packet = packet;
        this.player = player;
    }

    public PacketType getPacketType() {
        return packet.getType();
    }

    public PacketContainer getPacket() {
        return packet;
    }

    public Player getPlayer() {
        return player;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(final boolean cancelled) {
        this.cancelled = cancelled;
    }
}
