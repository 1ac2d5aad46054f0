// Stand-in for the Bukkit server API: what a loaded plug-in offers the server.
package org.bukkit.plugin;

import org.bukkit.Server;

public interface Plugin {
    Server getServer();
}
