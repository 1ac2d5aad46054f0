// Stand-in for the Bukkit server API: the server console, which prints what it is sent.
package org.bukkit.command;

public final class ConsoleCommandSender {
    public void sendMessage(final String message) {
        System.out.println(message);
    }
}
