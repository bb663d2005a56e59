// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.core.component.*;
import net.minecraft.world.item.component.*;

public class ItemStack {
    /**
     * The item is null, so getItem() gives null here where Minecraft gives air.
     */
    public static final ItemStack EMPTY = new ItemStack(null, 0);
    private final Item item;
    private int count;
    private final Map<DataComponentType<?>, Object> components = new LinkedHashMap<>();
    public ItemStack(Item item) { this(item, 1); }
    public ItemStack(Item item, int count) { this.item = item; this.count = count; }
    public Item getItem() { return item; }
    public int getCount() { return count; }
    public void setCount(int count) { this.count = count; }
    public boolean isEmpty() { return item == null || count <= 0; }
    public boolean is(Item item) { return !isEmpty() && this.item == item; }
    @SuppressWarnings("unchecked")
    public <T> T get(DataComponentType<T> type) { return (T) components.get(type); }
    public <T> void set(DataComponentType<T> type, T value) { components.put(type, value); }
    public boolean isSameItemSameComponents(ItemStack other) { return item == other.item && components.equals(other.components); }
    public ItemStack copyWithCount(int count) {
        ItemStack copy = new ItemStack(item, count);
        copy.components.putAll(components);
        return copy;
    }

    /** The item, count, custom name and lore, as the stand-in host prints them. */
    @Override
    public String toString() {
        if (isEmpty()) return "empty";
        ItemLore lore = get(DataComponents.LORE);
        return count + "x " + item + (components.containsKey(DataComponents.CUSTOM_NAME) ? " \"" + get(DataComponents.CUSTOM_NAME).getString() + "\"" : "")
                + (lore == null || lore.lines().isEmpty() ? "" : " lore: " + String.join(" / ", lore.lines().stream().map(l -> l.getString()).toList()));
    }
}
