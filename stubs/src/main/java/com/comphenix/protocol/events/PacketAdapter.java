// Stand-in for ProtocolLib: the base of a plug-in's packet listener.
package com.comphenix.protocol.events;

import java.util.Set;

import org.bukkit.plugin.Plugin;

import com.comphenix.protocol.PacketType;

public abstract class PacketAdapter {
    protected Plugin plugin;
    private final Set<PacketType> types;

    public PacketAdapter(final Plugin plugin, final PacketType... types) {
        this.plugin = plugin;
        this.types = Set.of(types);
    }

    /** The packet types this listener is handed. */
    public Set<PacketType> getTypes() {
        return types;
    }

    public void onPacketSending(final PacketEvent event) {
    }

    public void onPacketReceiving(final PacketEvent event) {
    }
}
