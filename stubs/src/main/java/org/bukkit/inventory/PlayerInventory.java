// Stand-in for the Bukkit server API: the 36 storage slots of a player.
package org.bukkit.inventory;

public final class PlayerInventory extends Inventory {
    public PlayerInventory() {
        super(36);
    }
}
