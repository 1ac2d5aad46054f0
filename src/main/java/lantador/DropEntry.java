package lantador;

import org.bukkit.Material;

final class DropEntry {
    protected final transient Material material;
    protected final transient boolean enabled;
    protected final transient int amount;
    protected final transient String name;
    
    public DropEntry(final Material material, final boolean enabled, final int amount, final String name) {
        this.material = material;
        this.enabled = enabled;
        this.amount = amount;
        this.name = name;
    }
}
