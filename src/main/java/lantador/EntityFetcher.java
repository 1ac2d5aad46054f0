package lantador;

import java.util.List;
import java.util.concurrent.Callable;

import org.bukkit.World;
import org.bukkit.entity.Entity;

final class EntityFetcher implements Callable<List<Entity>> {
    private final transient World world;
    
    @Override
    public final List<Entity> call() {
        return this.world.getEntities();
    }
    
    public EntityFetcher(final World world) {
        this.world = world;
    }
}
