package lantador;

import org.bukkit.Material;

/**
 * One separate line of a dropping, including the material itself, the drop
 * amount, the chances to drop and a range of values.
 *
 */
final class ChanceDropEntry {
	/**
	 * The dropped material.
	 */
	protected final transient Material material;

	/**
	 * If the drops shall occur for this entry.
	 */
	protected final transient boolean enabled;

	/**
	 * The amount for this drop.
	 */
	protected final transient int amount;

	/**
	 * The chance for this drop.
	 */
	protected final transient float chance;

	/**
	 * The bonus chance for this drop.
	 */
	protected final transient float bonusChance;

	/**
	 * The lower border of the value range.
	 */
	protected final transient float minValue;

	/**
	 * The higher border of the value range.
	 */
	protected final transient float maxValue;

	/**
	 * Creates a new instance.
	 *
	 * @param material      The dropped material.
	 * @param enabled       If the drops shall occur for this entry.
	 * @param amount        The amount for this drop.
	 * @param chance        The chance for this drop.
	 * @param bonusChance   The bonus chance for this drop.
	 * @param minValue      The lower border of the value range.
	 * @param maxValue      The higher border of the value range.
	 */
	public ChanceDropEntry(
			final Material material, final boolean enabled,
			final int amount, final float chance, final float bonusChance, final float minValue, final float maxValue) {
		this.material = material;
		this.enabled = enabled;
		this.amount = amount;
		this.chance = chance;
		this.bonusChance = bonusChance;
		this.minValue = minValue;
		this.maxValue = maxValue;
	}
}
