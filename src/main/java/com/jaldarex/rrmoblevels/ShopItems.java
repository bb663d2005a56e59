/*
 * Holds the fixed catalogue of shop offers, each pairing an item and the stack size handed out
 * with a price and a display label.
 */
package com.jaldarex.rrmoblevels;

import java.util.List;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

public final class ShopItems {
    /**
     * The private constructor keeps this a holder for the constant list with no instances.
     */
    private ShopItems() {}

    /**
     * name is a separate label and is not derived from item or count, so a changed count needs the
     * matching label edited by hand, as "Oak Planks x16" goes with count 16.
     */
    public record Entry(Item item, int count, int price, String name) {}

    /**
     * Entries run by ascending price from 25 to 8000, and List.of makes the list unmodifiable.
     */
    public static final List<Entry> ENTRIES = List.of(
        new Entry(Items.OAK_PLANKS, 16, 30, "Oak Planks x16"),
        new Entry(Items.COBBLESTONE, 32, 25, "Cobblestone x32"),
        new Entry(Items.TORCH, 32, 25, "Torches x32"),
        new Entry(Items.BREAD, 16, 30, "Bread x16"),
        new Entry(Items.COOKED_BEEF, 16, 40, "Steaks x16"),
        new Entry(Items.ARROW, 32, 45, "Arrows x32"),
        new Entry(Items.EXPERIENCE_BOTTLE, 8, 100, "XP Bottles x8"),
        new Entry(Items.ENDER_PEARL, 4, 120, "Ender Pearls x4"),
        new Entry(Items.TNT, 4, 150, "TNT x4"),
        new Entry(Items.OBSIDIAN, 8, 200, "Obsidian x8"),
        new Entry(Items.GOLDEN_APPLE, 1, 250, "Golden Apple"),
        new Entry(Items.DIAMOND, 2, 300, "Diamonds x2"),
        new Entry(Items.SADDLE, 1, 350, "Saddle"),
        new Entry(Items.NAME_TAG, 1, 500, "Name Tag"),
        new Entry(Items.TOTEM_OF_UNDYING, 1, 800, "Totem of Undying"),
        new Entry(Items.NETHERITE_INGOT, 1, 1500, "Netherite Ingot"),
        new Entry(Items.ELYTRA, 1, 5000, "Elytra"),
        new Entry(Items.ENCHANTED_GOLDEN_APPLE, 1, 8000, "Enchanted Golden Apple")
    );
}
