// Stand-in for the Bukkit server API: the meta of a written book.
package org.bukkit.inventory.meta;

import java.util.Objects;

/**
 * A class here, where Bukkit's BookMeta is an interface.
 */
public final class BookMeta extends ItemMeta {
    private String title;

    public boolean hasTitle() {
        return title != null;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(final String title) {
        this.title = title;
    }

    @Override
    public BookMeta clone() {
        return (BookMeta) super.clone();
    }

    @Override
    public boolean equals(final Object other) {
        return super.equals(other) && Objects.equals(((BookMeta) other).title, title);
    }

    @Override
    public int hashCode() {
        return Objects.hash(getDisplayName(), title);
    }
}
