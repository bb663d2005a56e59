// Stand-in for Minecraft's Inventory.
package net.minecraft.world.entity.player;

import java.util.*;
import java.util.function.*;
import net.minecraft.world.item.*;

public class Inventory {
    public final Player player;
    /**
     * Only the 36 main slots exist; armor and offhand slots are missing.
     */
    public final List<ItemStack> items = new ArrayList<>(Collections.nCopies(36, ItemStack.EMPTY));
    public int selected;
    public Inventory(Player player) { this.player = player; }
    public ItemStack getItem(int slot) { return items.get(slot); }
    public boolean contains(Predicate<ItemStack> predicate) { return items.stream().anyMatch(predicate); }
    /** Fills matching stacks first, then empty slots; true when the whole stack went in, else the rest stays in it. */
    public boolean add(ItemStack stack) {
        // Matching stacks fill in slot order; Minecraft tries the selected slot first.
        for (int i = 0; i < items.size() && !stack.isEmpty(); i++) {
            ItemStack in = items.get(i);
            if (!in.isEmpty() && in.isSameItemSameComponents(stack)) {
                int moved = Math.min(stack.getCount(), stack.getItem().getMaxStackSize() - in.getCount());
                in.setCount(in.getCount() + moved);
                stack.setCount(stack.getCount() - moved);
            }
        }
        for (int i = 0; i < items.size() && !stack.isEmpty(); i++) {
            if (items.get(i).isEmpty()) {
                int moved = Math.min(stack.getCount(), stack.getItem().getMaxStackSize());
                items.set(i, stack.copyWithCount(moved));
                stack.setCount(stack.getCount() - moved);
            }
        }
        return stack.isEmpty();
    }

    public void clearContent() { Collections.fill(items, ItemStack.EMPTY); }
}
