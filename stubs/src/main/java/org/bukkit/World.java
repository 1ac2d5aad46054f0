// Stand-in for the Bukkit server API: a world of block types, loaded chunks and entities.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

public final class World {
    private final String name;
    private final Map<String, Material> blocks = new ConcurrentHashMap<>();
    private final Set<String> loadedChunks = ConcurrentHashMap.newKeySet();
    private final List<Entity> entities = new CopyOnWriteArrayList<>();

    public World(final String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** Off the main thread, reaching into a chunk that is not loaded would load it there, which a server refuses. */
    public Block getBlockAt(final int x, final int y, final int z) {
        if (!isChunkLoaded(x >> 4, z >> 4) && !Bukkit.isPrimaryThread()) {
            throw new IllegalStateException("Asynchronous chunk load");
        }
        return new Block(this, x, y, z);
    }

    public boolean isChunkLoaded(final int chunkX, final int chunkZ) {
        return loadedChunks.contains(chunkX + "," + chunkZ);
    }

    public void loadChunk(final int chunkX, final int chunkZ) {
        loadedChunks.add(chunkX + "," + chunkZ);
    }

    /** Entities are listed on the main thread only. */
    public List<Entity> getEntities() {
        if (!Bukkit.isPrimaryThread()) {
            throw new IllegalStateException("Asynchronous entity access");
        }
        return new ArrayList<>(entities);
    }

    public Item dropItem(final Location location, final ItemStack stack) {
        return addEntity(new Item(location, stack));
    }

    /** Called by the server for each entity that enters this world. */
    public <T extends Entity> T addEntity(final T entity) {
        entities.add(entity);
        return entity;
    }

    public void removeEntity(final Entity entity) {
        entities.remove(entity);
    }

    public Material getType(final int x, final int y, final int z) {
        return blocks.getOrDefault(x + "," + y + "," + z, Material.AIR);
    }

    public void setType(final int x, final int y, final int z, final Material type) {
        blocks.put(x + "," + y + "," + z, type);
    }

    /** The entities within the given distance along each axis. */
    public List<Entity> entitiesNear(final Location location, final double x, final double y, final double z) {
        final List<Entity> near = new ArrayList<>();
        for (final Entity entity : entities) {
            final Location at = entity.getLocation();
            if (Math.abs(at.getX() - location.getX()) <= x && Math.abs(at.getY() - location.getY()) <= y
                    && Math.abs(at.getZ() - location.getZ()) <= z) {
                near.add(entity);
            }
        }
        return near;
    }
}
