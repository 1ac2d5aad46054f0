package lantador;

import java.util.List;
import java.util.concurrent.Callable;

import org.bukkit.World;

final class EntityFetcher implements Callable {
    private final transient World world;
    
    @Override
    public final List call() {
        return this.world.getEntities();
    }
    
    public EntityFetcher(final World world) {
        this.world = world;
    }
}
