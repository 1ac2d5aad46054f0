/*
 * Wraps a block's material lookup in a Callable that only answers on the server's primary thread,
 * so other threads must schedule it there.
 */
package lantador;

import java.util.concurrent.Callable;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.block.Block;

final class BlockTypeCallable implements Callable<Material> {
    @Override
    public final Material call() {
        if (Bukkit.isPrimaryThread()) {
            return block.getType();
        } else {
            throw new IllegalStateException();
        }
    }

    private final transient Block block;

    public BlockTypeCallable(final Block block) {
        this.block = block;
    }
}
