package lantador;

import java.util.Arrays;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.ProtocolLibrary;
import com.comphenix.protocol.ProtocolManager;

/**
 * The plugin main class: hides the items it takes charge of and lets
 * players collect them.
 */
public final class LantaDor extends JavaPlugin {
	/**
	 * The Minecraft version within the server's version string.
	 */
	private static final Pattern MINECRAFT_VERSION = Pattern.compile("\\(MC: 1\\.(\\d+)");

	/**
	 * The entity ids of the items hidden from the clients.
	 */
	transient Set<Integer> hiddenItemIds;

	/**
	 * The tracked dropped items, by entity id, to the players collecting them.
	 */
	transient Map<Integer, Player> trackedDrops;

	/**
	 * The drop settings.
	 */
	transient DropSettings settings;

	/**
	 * How far, in blocks, a player reaches when swinging.
	 */
	transient int reachDistance;

	/**
	 * How close to the targeted block, squared, an item is picked up.
	 */
	transient double pickupDistanceSquared;

	/**
	 * Whether the console notice has been sent.
	 */
	transient volatile boolean consoleNoticeSent;

	@Override
	public void onEnable() {
		hiddenItemIds = ConcurrentHashMap.newKeySet();
		trackedDrops = new ConcurrentHashMap<>();

		new ConfigLoader(this).loadConfig();
		reachDistance = Integer.parseInt(ConfigKey.REACH_DISTANCE.getValue().trim());
		final double pickupDistance = Double.parseDouble(ConfigKey.PICKUP_DISTANCE.getValue().trim());
		pickupDistanceSquared = pickupDistance * pickupDistance;
		settings = new DropSettings(Arrays.stream(ConfigKey.TRANSPARENT_BLOCKS.getValue().split(","))
				.map(name -> Material.valueOf(name.trim())).collect(Collectors.toSet()));
		final boolean teleportOnUse = Boolean.parseBoolean(ConfigKey.TELEPORT_ON_USE.getValue().trim());
		final boolean giveOnUse = Boolean.parseBoolean(ConfigKey.GIVE_ON_USE.getValue().trim());

		final PluginManager pluginManager = getServer().getPluginManager();
		pluginManager.registerEvents(new SurvivalPickupGuard(this), this);
		pluginManager.registerEvents(new PickupHandler(this), this);
		pluginManager.registerEvents(new ArmSwingListener(this), this);

		final ProtocolManager protocolManager = ProtocolLibrary.getProtocolManager();
		protocolManager.addPacketListener(new SpawnEntityFilter(this, this, PacketType.Play.Server.SPAWN_ENTITY));
		protocolManager.addPacketListener(new UseEntityListener(this, this,
				new PacketType[] { PacketType.Play.Client.USE_ENTITY }, teleportOnUse, giveOnUse));

		getServer().getScheduler().runTask(this, new ConsoleNoticeTask(this));

		pluginManager.registerEvents(new PlayerListener(this), this);
	}

	/**
	 * Checks whether a whole stack fits into an inventory.
	 *
	 * @param stack         The stack.
	 * @param inventory     The inventory.
	 * @return              True if the free room in partial stacks of a
	 *                      similar item and in empty slots holds its amount.
	 */
	static boolean canFit(final ItemStack stack, final PlayerInventory inventory) {
		int room = 0;
		for (final ItemStack slot : inventory.getContents()) {
			if (slot == null) {
				room += stack.getMaxStackSize();
			} else if (stack.isSimilar(slot)) {
				room += Math.max(0, stack.getMaxStackSize() - slot.getAmount());
			}
		}
		return room >= stack.getAmount();
	}

	/**
	 * Finds the block a player looks at.
	 *
	 * @param transparent   The materials seen through.
	 * @param player        The player.
	 * @param reach         How far the player reaches.
	 * @return              The block, or null if nothing is targeted.
	 */
	static Block getTargetBlock(final Set<Material> transparent, final Player player, final int reach) {
		final Block block = player.getTargetBlock(transparent, reach);
		return block == null || block.getType() == Material.AIR ? null : block;
	}

	/**
	 * Checks whether the server runs Minecraft 1.17 or newer, whose
	 * internal classes lie in unversioned packages.
	 *
	 * @return              True for 1.17 or newer.
	 */
	static boolean usesUnversionedPackages() {
		final Matcher matcher = MINECRAFT_VERSION.matcher(Bukkit.getServer().getVersion());
		return matcher.find() && Integer.parseInt(matcher.group(1)) >= 17;
	}

	/**
	 * Tracks and hides an item and moves it to the player collecting it.
	 *
	 * @param item          The item.
	 * @param player        The player.
	 */
	void pickUp(final Item item, final Player player) {
		if (!isCollecting(item)) {
			trackedDrops.put(item.getEntityId(), player);
			hiddenItemIds.add(item.getEntityId());
			item.teleport(player);
		}
	}

	/**
	 * Checks whether an online player is collecting an item.
	 *
	 * @param item          The item.
	 * @return              True if it is tracked for an online player.
	 */
	boolean isCollecting(final Item item) {
		final Player player = trackedDrops.get(item.getEntityId());
		return player != null && player.isOnline();
	}

	/**
	 * Forgets an item that is being picked up.
	 *
	 * @param item          The item.
	 * @param player        The player picking it up.
	 */
	void handlePickup(final Item item, final Player player) {
		trackedDrops.remove(item.getEntityId());
		hiddenItemIds.remove(item.getEntityId());
	}

	/**
	 * Gives an item to a player if it fits.
	 *
	 * @param item          The item.
	 * @param player        The player.
	 */
	void giveItem(final Item item, final Player player) {
		if (canFit(item.getItemStack(), player.getInventory())) {
			player.getInventory().addItem(item.getItemStack());
			item.remove();
			handlePickup(item, player);
		}
	}
}
