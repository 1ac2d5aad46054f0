// Stand-in for the Bukkit server API: a fixed number of item slots.
package org.bukkit.inventory;

import java.util.HashMap;

public class Inventory {
    private final ItemStack[] slots;

    public Inventory(final int size) {
        slots = new ItemStack[size];
    }

    public ItemStack[] getContents() {
        return slots.clone();
    }

    /**
     * Adds each stack, topping up similar partial stacks first and then filling empty slots.
     *
     * @return what did not fit, keyed by the index of the stack given
     */
    public synchronized HashMap<Integer, ItemStack> addItem(final ItemStack... stacks) {
        final HashMap<Integer, ItemStack> leftover = new HashMap<>();
        for (int i = 0; i < stacks.length; i++) {
            final ItemStack stack = stacks[i];
            int left = stack.getAmount();
            for (int slot = 0; slot < slots.length && left > 0; slot++) {
                if (stack.isSimilar(slots[slot])) {
                    final int moved = Math.min(left, stack.getMaxStackSize() - slots[slot].getAmount());
                    if (moved > 0) {
                        slots[slot].setAmount(slots[slot].getAmount() + moved);
                        left -= moved;
                    }
                }
            }
            for (int slot = 0; slot < slots.length && left > 0; slot++) {
                if (slots[slot] == null) {
                    slots[slot] = stack.clone();
                    slots[slot].setAmount(Math.min(left, stack.getMaxStackSize()));
                    left -= slots[slot].getAmount();
                }
            }
            if (left > 0) {
                final ItemStack rest = stack.clone();
                rest.setAmount(left);
                leftover.put(i, rest);
            }
        }
        return leftover;
    }
}
