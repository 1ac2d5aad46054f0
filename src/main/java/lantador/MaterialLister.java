package lantador;

import org.bukkit.Material;

/**
 * Main for a small helper which will print the material names to System.out,
 * except golden apples and gold ingots.
 *
 */
final class MaterialLister {
	/**
	 * The initialized messages.
	 */
	private static transient String[] messages;

	static {
		initMessages();
	}

	/**
	 * Main method to print the material names to System.out.
	 *
	 * @param args      Unused.
	 */
	public static void main(final String[] args) {
		System.out.println(messages[0]);
		final Material[] materials = Material.values();
		final int length = materials.length;
		for (int i = 0; i < length; i++) {
			final Material material = materials[i];
			if (material != Material.GOLDEN_APPLE && material != Material.GOLD_INGOT) {
				System.out.println(messages[1] + material + messages[2]);
			}
		}
	}

	/**
	 * Initializes the messages.
	 */
	private static final void initMessages() {
		messages = new String[] {
				StringDecoder.decode("", -1258395383),
				StringDecoder.decode("", 856159944),
				StringDecoder.decode("", -2026115920),};
	}

	public MaterialLister() {
	}
}
