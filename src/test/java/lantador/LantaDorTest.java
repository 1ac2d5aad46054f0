/*
 * Runs the plug-in end to end on the stub server. Each test gets a fresh server, a row of stone at
 * y = 0 from z = 0 to 7, an enabled plug-in and a player. The tests then fire events, send packets
 * or tick the world, and check the plug-in's hidden and tracked sets, where items lie and what the
 * inventory holds. Packets go through the ProtocolLib manager of the current server, so only the
 * listeners added by that server's onEnable see them.
 */
package lantador;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerAnimationEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.ProtocolLibrary;
import com.comphenix.protocol.events.PacketContainer;

class LantaDorTest {
	/**
	 * Rebuilt by start(). A new Server also replaces the one Bukkit hands out, so ProtocolLibrary
	 * then gives a fresh manager without the earlier plug-in's listeners.
	 */
	Server server;
	World world;
	LantaDor plugin;
	Player player;

	@BeforeEach
	void start() throws Exception {
		server = new Server();
		world = new World("world");
		world.loadChunk(0, 0);
		for (int z = 0; z < 8; z++) {
			world.setType(0, 0, z, Material.STONE);
		}
		// The stub server only logs a throw from onEnable, so a failed enable shows up as failing
		// assertions later, not here.
		plugin = (LantaDor) server.loadPlugin();
		// Looks down at the stone block at z = 2.
		player = server.addPlayer("Steve", new Location(world, 0.5, 1, 0.5, 0, 45));
		// Lets the console notice task, which onEnable scheduled with runTask, run before any test
		// begins.
		sync();
	}

	/**
	 * Used to let work already queued on the main thread run, such as the console notice or what a
	 * use-entity listener hands over, before asserting on it.
	 */
	void sync() throws Exception {
		server.getScheduler().callSyncMethod(plugin, () -> null).get();
	}

	Item drop(final double z, final Material type) {
		return world.dropItem(new Location(world, 0.5, 1, z), new ItemStack(type, 1));
	}

	/**
	 * Fires the pickup event without a tick, so only the plug-in's listeners decide the result.
	 */
	boolean pickupCancelled(final Item item) {
		return server.callEvent(new PlayerPickupItemEvent(player, item)).isCancelled();
	}

	/**
	 * Field 0 carries the entity id. True means no listener cancelled the packet.
	 */
	boolean packetPasses(final PacketType type, final Item item) {
		final PacketContainer packet = new PacketContainer(type);
		packet.getIntegers().write(0, item.getEntityId());
		return type == PacketType.Play.Server.SPAWN_ENTITY
				? ProtocolLibrary.getProtocolManager().sendServerPacket(player, packet)
				: ProtocolLibrary.getProtocolManager().receiveClientPacket(player, packet);
	}

	@Test
	void enablingStartsEveryPartAndTheConsoleNotice() {
		assertTrue(plugin.consoleNoticeSent);
		final Item item = drop(0.5, Material.DIRT);
		assertTrue(pickupCancelled(item));
		// Hiding the item by hand shows that both packet listeners were added.
		plugin.hiddenItemIds.add(item.getEntityId());
		assertFalse(packetPasses(PacketType.Play.Server.SPAWN_ENTITY, item));
		assertFalse(packetPasses(PacketType.Play.Client.USE_ENTITY, item));
	}

	@Test
	void theDefaultsStandWithoutAConfigFile() {
		assertEquals(5, plugin.reachDistance);
		// A pickup distance of 1.5 is stored squared: 1.5 × 1.5 = 2.25.
		assertEquals(2.25, plugin.pickupDistanceSquared);
		assertEquals(java.util.Set.of(Material.AIR), plugin.settings.transparentBlocks);
	}

	@Test
	void swingAtABlockCollectsTheItemNextToIt() throws Exception {
		// The diamond at z = 2.5 lies beside the targeted stone. The dirt at z = 4.5 lies beyond
		// the pickup distance.
		final Item near = drop(2.5, Material.DIAMOND);
		final Item far = drop(4.5, Material.DIRT);
		server.callEvent(new PlayerAnimationEvent(player));
		// The swing moved the diamond onto the player. The tick's pickup then takes it into slot 0
		// and empties trackedDrops.
		server.tick();
		assertFalse(near.isValid());
		assertEquals(Material.DIAMOND, player.getInventory().getContents()[0].getType());
		assertTrue(far.isValid());
		assertTrue(plugin.trackedDrops.isEmpty());

		final Item other = drop(2.5, Material.DIAMOND);
		// Neither the spectator's swing nor the swing looking straight up (pitch -90, at no block)
		// tracks or moves the diamond.
		player.setGameMode(GameMode.SPECTATOR);
		server.callEvent(new PlayerAnimationEvent(player));
		player.setGameMode(GameMode.SURVIVAL);
		player.teleport(new Location(world, 0.5, 1, 0.5, 0, -90));
		server.callEvent(new PlayerAnimationEvent(player));
		assertTrue(plugin.trackedDrops.isEmpty());
		assertEquals(2.5, other.getLocation().getZ());
	}

	@Test
	void theGuardLetsOnlyTrackedItemsAndArrowsThrough() {
		final Item item = drop(0.5, Material.DIRT);
		assertTrue(pickupCancelled(item));
		assertFalse(pickupCancelled(drop(0.5, Material.ARROW)));
		// Tracking lets the item through the guard, except for a spectator.
		plugin.trackedDrops.put(item.getEntityId(), player);
		assertFalse(pickupCancelled(item));
		player.setGameMode(GameMode.SPECTATOR);
		assertTrue(pickupCancelled(item));
	}

	@Test
	void thePickupForgetsATrackedItemOnlyWhenItFits() {
		final Item item = drop(0.5, Material.STONE);
		plugin.pickUp(item, player);
		// 36 full stacks of 64 leave no room, so the tracked stone stays hidden and tracked. With
		// slot 0 cut to 1 there is room for 63, and the pickup forgets it.
		for (int i = 0; i < 36; i++) {
			player.getInventory().addItem(new ItemStack(Material.STONE, 64));
		}
		pickupCancelled(item);
		assertTrue(plugin.hiddenItemIds.contains(item.getEntityId()));
		assertTrue(plugin.trackedDrops.containsKey(item.getEntityId()));
		player.getInventory().getContents()[0].setAmount(1);
		pickupCancelled(item);
		assertFalse(plugin.hiddenItemIds.contains(item.getEntityId()));
		assertFalse(plugin.trackedDrops.containsKey(item.getEntityId()));
	}

	@Test
	void theSpawnOfAHiddenItemIsDropped() {
		final Item hidden = drop(2.5, Material.DIAMOND);
		plugin.hiddenItemIds.add(hidden.getEntityId());
		assertFalse(packetPasses(PacketType.Play.Server.SPAWN_ENTITY, hidden));
		assertTrue(packetPasses(PacketType.Play.Server.SPAWN_ENTITY, drop(2.5, Material.DIRT)));
	}

	@Test
	void usingAHiddenItemGivesOrTeleportsIt() throws Exception {
		try {
			// ConfigKey values are static, so setting one and calling start() again makes the new
			// onEnable read it.
			ConfigKey.TELEPORT_ON_USE.setValue("true");
			start();
			final Item given = drop(3.5, Material.DIAMOND);
			final Item collected = drop(4.5, Material.DIAMOND);
			final Item visible = drop(5.5, Material.DIRT);
			plugin.hiddenItemIds.add(given.getEntityId());
			plugin.hiddenItemIds.add(collected.getEntityId());
			// Alex is online and collecting this item, so its use is cancelled but it is neither
			// given nor moved.
			plugin.trackedDrops.put(collected.getEntityId(), server.addPlayer("Alex", new Location(world, 0.5, 1, 7)));
			assertFalse(packetPasses(PacketType.Play.Client.USE_ENTITY, given));
			assertFalse(packetPasses(PacketType.Play.Client.USE_ENTITY, collected));
			assertTrue(packetPasses(PacketType.Play.Client.USE_ENTITY, visible));
			sync();
			assertFalse(given.isValid());
			assertEquals(Material.DIAMOND, player.getInventory().getContents()[0].getType());
			assertTrue(collected.isValid() && visible.isValid());

			// With giving off, the use teleports the item to the player instead, and a spectator's
			// use passes untouched.
			ConfigKey.GIVE_ON_USE.setValue("false");
			start();
			final Item teleported = drop(3.5, Material.DIAMOND);
			plugin.hiddenItemIds.add(teleported.getEntityId());
			player.setGameMode(GameMode.SPECTATOR);
			assertTrue(packetPasses(PacketType.Play.Client.USE_ENTITY, teleported));
			player.setGameMode(GameMode.SURVIVAL);
			assertFalse(packetPasses(PacketType.Play.Client.USE_ENTITY, teleported));
			sync();
			assertEquals(player.getLocation().getZ(), teleported.getLocation().getZ());
			assertTrue(teleported.isValid());
		} finally {
			// Puts back the defaults, since enum state outlives this test and would change the
			// others.
			ConfigKey.TELEPORT_ON_USE.setValue("false");
			ConfigKey.GIVE_ON_USE.setValue("true");
		}
	}
}
