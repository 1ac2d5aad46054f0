// Stand-in for the Bukkit server API: a position in a world, with the direction it faces.
package org.bukkit;

/**
 * Immutable in this stub, unlike Bukkit's Location, whose setters and add methods change it in
 * place.
 */
public final class Location {
    private final World world;
    private final double x;
    private final double y;
    private final double z;
    private final float yaw;
    private final float pitch;

    public Location(final World world, final double x, final double y, final double z) {
        this(world, x, y, z, 0, 0);
    }

    /** Yaw 0 faces +z, 90 faces -x; pitch 90 faces straight down. */
    public Location(final World world, final double x, final double y, final double z, final float yaw,
            final float pitch) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
        this.yaw = yaw;
        this.pitch = pitch;
    }

    public World getWorld() {
        return world;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public float getYaw() {
        return yaw;
    }

    public float getPitch() {
        return pitch;
    }

    public int getBlockX() {
        return (int) Math.floor(x);
    }

    public int getBlockY() {
        return (int) Math.floor(y);
    }

    public int getBlockZ() {
        return (int) Math.floor(z);
    }

    public double distanceSquared(final Location other) {
        if (other.world != world) {
            throw new IllegalArgumentException("Cannot measure distance between worlds");
        }
        return (x - other.x) * (x - other.x) + (y - other.y) * (y - other.y) + (z - other.z) * (z - other.z);
    }

    /**
     * Bukkit prints Location{world=...,x=...} with every field instead.
     */
    @Override
    public String toString() {
        return String.format("%s(%.1f, %.1f, %.1f)", world.getName(), x, y, z);
    }
}
