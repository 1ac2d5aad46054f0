// Stand-in for the Bukkit server API.
package org.bukkit.event.player;

public enum PlayerAnimationType {
    ARM_SWING
}
