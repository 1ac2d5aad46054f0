// Stand-in for the Bukkit server API: a few blocks and items.
package org.bukkit;

public enum Material {
    AIR, STONE, DIRT, GRASS_BLOCK, GLASS, ARROW(64), GOLDEN_APPLE(64), GOLD_INGOT(64), DIAMOND(64),
    WRITTEN_BOOK(16);

    private final int maxStackSize;

    Material() {
        this(64);
    }

    Material(final int maxStackSize) {
        this.maxStackSize = maxStackSize;
    }

    public int getMaxStackSize() {
        return maxStackSize;
    }
}
