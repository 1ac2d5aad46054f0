// Stand-in for ProtocolLib: hands out the packet manager of the running server.
package com.comphenix.protocol;

import org.bukkit.Bukkit;
import org.bukkit.Server;

public final class ProtocolLibrary {
    private static Server server;
    private static ProtocolManager manager;

    private ProtocolLibrary() {
    }

    /** Each stand-in server gets a manager of its own. */
    public static synchronized ProtocolManager getProtocolManager() {
        if (server != Bukkit.getServer()) {
            server = Bukkit.getServer();
            manager = new ProtocolManager();
        }
        return manager;
    }
}
