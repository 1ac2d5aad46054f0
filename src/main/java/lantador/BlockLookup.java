package lantador;

import java.util.concurrent.Callable;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.block.Block;

/**
 * Looks up the block at the given coordinates of a world on the main thread.
 */
final class BlockLookup implements Callable<Block> {
    private final transient World world;
    private final transient int blockX;
    private final transient int blockY;
    private final transient int blockZ;

    public BlockLookup(final World world, final int blockX, final int blockY, final int blockZ) {
        this.world = world;
        this.blockX = blockX;
        this.blockY = blockY;
        this.blockZ = blockZ;
    }

    /**
     * Return the block at the given coords
     */
    @Override
    public final Block call() {
        // World access happens only on the primary thread. Calling this from another thread throws
        // IllegalStateException rather than returning a block.
        if (Bukkit.isPrimaryThread()) {
            return world.getBlockAt(blockX, blockY, blockZ);
        } else {
            throw new IllegalStateException();
        }
    }
}
