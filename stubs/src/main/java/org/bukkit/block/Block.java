// Stand-in for the Bukkit server API: one block position of a world.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

/**
 * A concrete class here, where Bukkit's Block is an interface that the server implements.
 */
public final class Block {
    private final World world;
    private final int x;
    private final int y;
    private final int z;

    public Block(final World world, final int x, final int y, final int z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Material getType() {
        return world.getType(x, y, z);
    }

    public void setType(final Material type) {
        world.setType(x, y, z, type);
    }

    public World getWorld() {
        return world;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getZ() {
        return z;
    }

    /** The block's minimum corner. */
    public Location getLocation() {
        return new Location(world, x, y, z);
    }

    @Override
    public String toString() {
        return getType() + "(" + x + ", " + y + ", " + z + ")";
    }
}
