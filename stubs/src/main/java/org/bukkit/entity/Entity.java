// Stand-in for the Bukkit server API: something placed in a world, with a server-wide id.
package org.bukkit.entity;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.bukkit.Location;
import org.bukkit.World;

/**
 * A class here, where Bukkit's Entity is an interface.
 */
public abstract class Entity {
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);

    private final int entityId = NEXT_ID.getAndIncrement();
    private final EntityType type;
    private volatile Location location;
    private volatile boolean valid = true;

    protected Entity(final EntityType type, final Location location) {
        this.type = type;
        this.location = location;
    }

    public int getEntityId() {
        return entityId;
    }

    public EntityType getType() {
        return type;
    }

    public boolean isValid() {
        return valid;
    }

    public Location getLocation() {
        // Gives back the stored Location itself, not a fresh copy as Bukkit does, so changing it
        // moves the entity.
        return location;
    }

    public World getWorld() {
        return location.getWorld();
    }

    public boolean teleport(final Location target) {
        if (target.getWorld() != getWorld()) {
            getWorld().removeEntity(this);
            target.getWorld().addEntity(this);
        }
        location = target;
        return true;
    }

    public boolean teleport(final Entity target) {
        return teleport(target.getLocation());
    }

    public void remove() {
        valid = false;
        getWorld().removeEntity(this);
    }

    /** The other entities within the given distance along each axis. */
    public List<Entity> getNearbyEntities(final double x, final double y, final double z) {
        final List<Entity> near = getWorld().entitiesNear(location, x, y, z);
        near.remove(this);
        return near;
    }
}
