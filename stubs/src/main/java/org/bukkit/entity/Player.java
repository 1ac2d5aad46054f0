// Stand-in for the Bukkit server API: a connected player with an inventory and a line of sight.
package org.bukkit.entity;

import java.util.Set;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.inventory.PlayerInventory;

public final class Player extends Entity {
    private static final double EYE_HEIGHT = 1.62;
    private static final double STEP = 0.05;

    private final String name;
    private final PlayerInventory inventory = new PlayerInventory();
    private volatile GameMode gameMode = GameMode.SURVIVAL;
    private volatile boolean online = true;

    public Player(final String name, final Location location) {
        super(EntityType.PLAYER, location);
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public GameMode getGameMode() {
        return gameMode;
    }

    public void setGameMode(final GameMode gameMode) {
        this.gameMode = gameMode;
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public boolean isOnline() {
        return online;
    }

    /** Set by the server as the player leaves. */
    public void setOnline(final boolean online) {
        this.online = online;
    }

    /**
     * Walks the line of sight from the eyes up to the given distance and returns the first block
     * whose type is not in the transparent set, or the last block passed when there is none.
     */
    public Block getTargetBlock(final Set<Material> transparent, final int maxDistance) {
        final Location eye = getLocation();
        final double yaw = Math.toRadians(eye.getYaw());
        final double pitch = Math.toRadians(eye.getPitch());
        final double dx = -Math.sin(yaw) * Math.cos(pitch);
        final double dy = -Math.sin(pitch);
        final double dz = Math.cos(yaw) * Math.cos(pitch);
        Block block = null;
        for (double travelled = 0; travelled <= maxDistance; travelled += STEP) {
            block = getWorld().getBlockAt((int) Math.floor(eye.getX() + dx * travelled),
                    (int) Math.floor(eye.getY() + EYE_HEIGHT + dy * travelled),
                    (int) Math.floor(eye.getZ() + dz * travelled));
            if (!transparent.contains(block.getType())) {
                return block;
            }
        }
        return block;
    }

    @Override
    public String toString() {
        return name;
    }
}
