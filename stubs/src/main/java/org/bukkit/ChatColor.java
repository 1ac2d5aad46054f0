// Stand-in for the Bukkit server API: the legacy colour codes.
package org.bukkit;

public enum ChatColor {
    LIGHT_PURPLE('d'), RED('c'), YELLOW('e');

    private final char code;

    ChatColor(final char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00A7" + code;
    }
}
