// Stand-in for the Bukkit server API: the extra data of an item stack.
package org.bukkit.inventory.meta;

import java.util.Objects;

/**
 * A class here, where Bukkit's ItemMeta is an interface.
 */
public class ItemMeta implements Cloneable {
    private String displayName;

    public boolean hasDisplayName() {
        return displayName != null;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(final String displayName) {
        this.displayName = displayName;
    }

    @Override
    public ItemMeta clone() {
        try {
            return (ItemMeta) super.clone();
        } catch (final CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public boolean equals(final Object other) {
        return other != null && other.getClass() == getClass()
                && Objects.equals(((ItemMeta) other).displayName, displayName);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(displayName);
    }
}
