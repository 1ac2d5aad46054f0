/*
 * Tests the plug-in's parts one at a time: the console notice and the material list, hex colour
 * and item name helpers, world access from a thread other than the main one, and LantaDor's canFit
 * and getTargetBlock. JUnit makes a new instance for each test, so every test gets its own server,
 * world and enabled plug-in.
 */
package lantador;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.jupiter.api.Test;

class PartsTest {
	final Server server = new Server();
	final World world = new World("world");
	final LantaDor plugin = (LantaDor) server.loadPlugin();

	/**
	 * Swaps System.out for a buffer while the task runs and restores it in finally, even if the
	 * task throws.
	 */
	String printed(final Runnable task) {
		final PrintStream out = System.out;
		final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		System.setOut(new PrintStream(bytes, true));
		try {
			task.run();
		} finally {
			System.setOut(out);
		}
		return bytes.toString();
	}

	@Test
	void theConsoleNoticeAndTheMaterialList() throws Exception {
		// the notice that enabling schedules is printed before the output is caught
		server.getScheduler().callSyncMethod(plugin, () -> null).get();
		// Cleared so that the flag being set again can only come from this run of the task.
		plugin.consoleNoticeSent = false;
		assertEquals(5, printed(new ConsoleNoticeTask(plugin)).lines().count());
		assertTrue(plugin.consoleNoticeSent);
		final String list = printed(() -> MaterialLister.main(new String[0]));
		assertTrue(list.contains("DIAMOND") && list.contains("AIR"));
		assertFalse(list.contains("GOLDEN_APPLE") || list.contains("GOLD_INGOT"));
	}

	@Test
	void colorsAndItemNames() {
		// A six-digit hex code becomes §x followed by each digit with its own §, keeping the case
		// of the digits.
		assertEquals("a \u00a7x\u00a71\u00a72\u00a7a\u00a7b\u00a74\u00a7F b", M.translateHexColors("a #12ab4F b"));
		// A non-hex digit (g) or only five digits leave the text as it is.
		assertEquals("#12ag4F #12ab4", M.translateHexColors("#12ag4F #12ab4"));
		assertEquals("Golden Apple", ItemNames.capitalizeWords("golden apple"));
		final ItemStack apple = new ItemStack(Material.GOLDEN_APPLE, 1);
		assertEquals("Golden Apple", ItemNames.getItemName(apple));
		final ItemMeta meta = apple.getItemMeta();
		meta.setDisplayName("Notch's apple");
		apple.setItemMeta(meta);
		// A display name takes the place of the name made from the material.
		assertEquals("Notch's apple", ItemNames.getItemName(apple));
	}

	@Test
	void worldAccessFromAnotherThreadGoesThroughTheScheduler() throws Exception {
		// The test thread is not the main thread, so the access goes through the scheduler.
		// Calling the callables directly there throws IllegalStateException.
		final SyncWorldAccess access = new SyncWorldAccess(plugin);
		world.setType(40, 3, 40, Material.GLASS);
		world.dropItem(new Location(world, 1, 1, 1), new ItemStack(Material.DIRT, 1));
		final Block block = access.getBlockAt(world, 40, 3, 40);
		assertEquals(Material.GLASS, access.getBlockType(block));
		// Only the dropped dirt, since no player was added to this world.
		assertEquals(1, access.getEntities(world).size());
		assertThrows(IllegalStateException.class, () -> new BlockLookup(world, 40, 3, 40).call());
		assertThrows(IllegalStateException.class, () -> new BlockTypeCallable(block).call());
	}

	@Test
	void canFitAndGetTargetBlock() {
		final PlayerInventory inventory = new PlayerInventory();
		assertTrue(LantaDor.canFit(new ItemStack(Material.DIRT, 64), inventory));
		for (int i = 0; i < 36; i++) {
			inventory.addItem(new ItemStack(Material.STONE, 64));
		}
		// After 36 stacks of 64, the room is 0. Cutting slot 0 to 60 leaves 64 - 60 = 4, so 4 fits
		// and 5 does not.
		assertFalse(LantaDor.canFit(new ItemStack(Material.STONE, 1), inventory));
		inventory.getContents()[0].setAmount(60);
		assertTrue(LantaDor.canFit(new ItemStack(Material.STONE, 4), inventory));
		assertFalse(LantaDor.canFit(new ItemStack(Material.STONE, 5), inventory));

		world.loadChunk(0, 0);
		world.setType(0, 1, 2, Material.GLASS);
		world.setType(0, 0, 2, Material.STONE);
		final Player player = new Player("Steve", new Location(world, 0.5, 1, 0.5, 0, 45));
		// GLASS is seen through, so the ray passes the glass at (0, 1, 2) and stops on the stone
		// below it.
		final Block block = LantaDor.getTargetBlock(Set.of(Material.AIR, Material.GLASS), player, 5);
		assertEquals(Material.STONE, block.getType());
		// Within a reach of 1 the ray ends in air, which gives null.
		assertNull(LantaDor.getTargetBlock(Set.of(Material.AIR), player, 1));
	}
}
