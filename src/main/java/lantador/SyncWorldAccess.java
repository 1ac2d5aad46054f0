package lantador;

import java.util.List;

import lombok.NonNull;
import lombok.SneakyThrows;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;

final class SyncWorldAccess {
    private final transient LantaDor plugin;
    private static transient String[] messages;

    static {
        initMessages();
    }

    private static final void initMessages() {
        messages = new String[]{EncodedStrings.decode("",
                -457749626),
                EncodedStrings.decode("",
                -1796513084),
                EncodedStrings.decode("",
                -917265157),
                EncodedStrings.decode("",
                -624884781),
                EncodedStrings.decode("",
                1460478573)};
    }

    static boolean isChunkLoaded(@NonNull final World w, final int x, final int z) {
        if (w == null) {
            throw new NullPointerException(messages[4]);
        }
        else {
            // block coordinates to chunk coordinates
            return w.isChunkLoaded(x >> 4, z >> 4);
        }
    }
    
    public SyncWorldAccess(final LantaDor plugin) {
        this.plugin = plugin;
    }
    
    public final @NonNull Block getBlock(@NonNull final Location loc) {
        if (loc == null) {
            throw new NullPointerException(messages[0]);
        }
        return this.getBlockAt(loc.getWorld(), loc.getBlockX(), loc.getBlockY(), loc.getBlockZ());
    }
    
    @SneakyThrows
    public final @NonNull Block getBlockAt(@NonNull final World world, final int x, final int y, final int z) {
        if (world == null) {
            throw new NullPointerException(messages[1]);
        }
        // off the main thread, blocks in unloaded chunks are read through the scheduler
        return Bukkit.isPrimaryThread() ? world.getBlockAt(x, y, z) : (isChunkLoaded(world, x, z) ? world.getBlockAt(x, y, z) : Bukkit.getScheduler().callSyncMethod(this.plugin, new BlockLookup(world, x, y, z)).get());
    }
    
    @SneakyThrows
    public final @NonNull Material getBlockType(@NonNull final Block b) {
        if (b == null) {
            throw new NullPointerException(messages[2]);
        }
        return Bukkit.isPrimaryThread() ? b.getType() : ((isChunkLoaded(b.getWorld(), b.getX(), b.getZ()) ? b.getType() : Bukkit.getScheduler().callSyncMethod(this.plugin, new BlockTypeCallable(b)).get()));
    }
    
    @SneakyThrows
    public final List getEntities(@NonNull final World world) {
        if (world == null) {
            throw new NullPointerException(messages[3]);
        }
        return this.plugin.getServer().getScheduler().callSyncMethod(this.plugin, new EntityFetcher(world)).get();
    }
}
