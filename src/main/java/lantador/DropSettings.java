package lantador;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.bukkit.Material;

/**
 * The settings for collecting drops.
 */
final class DropSettings {
	/**
	 * The drop entries.
	 */
	final transient List<DropEntry> entries = new ArrayList<>();

	/**
	 * The materials seen through when targeting a block.
	 */
	final transient Set<Material> transparentBlocks;

	DropSettings(final Set<Material> transparentBlocks) {
		this.transparentBlocks = transparentBlocks;
	}
}
