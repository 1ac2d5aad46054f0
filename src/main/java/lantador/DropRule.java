/*
 * Holds one immutable rule per material: an enabled flag and an integer amount, all set once by
 * the constructor and never changed.
 */
package lantador;

import org.bukkit.Material;

final class DropRule {
    protected final transient Material material;
    protected final transient boolean enabled;
    protected final transient int amount;

    public DropRule(final Material material, final boolean enabled,
                    final int amount) {
        this.material = material;
        this.enabled  = enabled;
        this.amount   = amount;
    }
}
