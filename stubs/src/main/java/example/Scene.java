// Example: the stand-in server loads the plug-in through its plugin.yml and plays a short scene.
package example;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerAnimationEvent;
import org.bukkit.inventory.ItemStack;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.ProtocolLibrary;
import com.comphenix.protocol.ProtocolManager;
import com.comphenix.protocol.events.PacketContainer;

public final class Scene {
    public static void main(final String[] args) throws Exception {
        // Bukkit's Server and World are interfaces; here both are classes built with new.
        final Server server = new Server();
        final World world = new World("world");
        world.loadChunk(0, 0);
        for (int x = -4; x <= 4; x++) {
            for (int z = -4; z <= 8; z++) {
                world.setType(x, 0, z, Material.STONE);
            }
        }
        server.loadPlugin();
        final ProtocolManager protocol = ProtocolLibrary.getProtocolManager();

        // Steve looks down at the stone two blocks ahead, where a diamond lies.
        final Player steve = server.addPlayer("Steve", new Location(world, 0.5, 1, 0.5, 0, 45));
        final Item diamond = world.dropItem(new Location(world, 0.5, 1, 2.5), new ItemStack(Material.DIAMOND, 3));
        final Item dirt = world.dropItem(new Location(world, 0.5, 1, 0.5), new ItemStack(Material.DIRT, 5));
        final Item apple = world.dropItem(new Location(world, 3.5, 1, 7.5), new ItemStack(Material.GOLDEN_APPLE, 1));

        server.callEvent(new PlayerAnimationEvent(steve));
        System.out.println("Swing at the block beside " + diamond + ": it now lies at " + diamond.getLocation());
        // ProtocolLib's sendServerPacket and receiveClientPacket return nothing; these return
        // whether the packet was not cancelled.
        final boolean diamondSpawns = protocol.sendServerPacket(steve, spawn(diamond));
        final boolean appleSpawns = protocol.sendServerPacket(steve, spawn(apple));
        server.tick();
        System.out.println("After one tick " + diamond + " is " + (diamond.isValid() ? "on the ground" : "picked up")
                + ", " + dirt + " under his feet is " + (dirt.isValid() ? "left lying" : "picked up"));
        System.out.println("SPAWN_ENTITY of the hidden diamond sent: " + diamondSpawns + ", of " + apple + ": " + appleSpawns);

        // Alex joins and clicks the apple once Steve has hidden it by swinging at it.
        final Player alex = server.addPlayer("Alex", new Location(world, 3.5, 1, 4.5));
        steve.teleport(new Location(world, 3.5, 1, 5.5, 0, 45));
        server.callEvent(new PlayerAnimationEvent(steve));
        server.removePlayer(steve);
        final PacketContainer use = new PacketContainer(PacketType.Play.Client.USE_ENTITY);
        use.getIntegers().write(0, apple.getEntityId());
        System.out.println("USE_ENTITY at the hidden " + apple + " reaches the server: " + protocol.receiveClientPacket(alex, use));
        server.tick();
        System.out.println("Steve holds " + java.util.Arrays.toString(steve.getInventory().getContents()).replace(", null", ""));
        System.out.println("Alex holds " + java.util.Arrays.toString(alex.getInventory().getContents()).replace(", null", ""));
    }

    private static PacketContainer spawn(final Item item) {
        final PacketContainer packet = new PacketContainer(PacketType.Play.Server.SPAWN_ENTITY);
        packet.getIntegers().write(0, item.getEntityId());
        return packet;
    }
}
