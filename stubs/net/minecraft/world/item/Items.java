// Stand-in for Minecraft's Items.
package net.minecraft.world.item;

public class Items {
    public static final Item OAK_PLANKS = item("oak_planks", 64), COBBLESTONE = item("cobblestone", 64), TORCH = item("torch", 64),
            BREAD = item("bread", 64), COOKED_BEEF = item("cooked_beef", 64), ARROW = item("arrow", 64),
            EXPERIENCE_BOTTLE = item("experience_bottle", 64), ENDER_PEARL = item("ender_pearl", 16), TNT = item("tnt", 64),
            OBSIDIAN = item("obsidian", 64), GOLDEN_APPLE = item("golden_apple", 64), DIAMOND = item("diamond", 64),
            SADDLE = item("saddle", 1), NAME_TAG = item("name_tag", 64), TOTEM_OF_UNDYING = item("totem_of_undying", 1),
            NETHERITE_INGOT = item("netherite_ingot", 64), NETHERITE_SCRAP = item("netherite_scrap", 64), ELYTRA = item("elytra", 1),
            ENCHANTED_GOLDEN_APPLE = item("enchanted_golden_apple", 64), WRITTEN_BOOK = item("written_book", 16),
            WRITABLE_BOOK = item("writable_book", 1), BOOK = item("book", 64), GOLD_INGOT = item("gold_ingot", 64),
            EMERALD = item("emerald", 64), PLAYER_HEAD = item("player_head", 64), CHEST = item("chest", 64), BARRIER = item("barrier", 64),
            GOLDEN_CHESTPLATE = item("golden_chestplate", 1), IRON_SWORD = item("iron_sword", 1), BLAZE_ROD = item("blaze_rod", 64),
            CLOCK = item("clock", 64), COMPASS = item("compass", 64), GRAY_STAINED_GLASS_PANE = item("gray_stained_glass_pane", 64);
    private static Item item(String name, int maxStackSize) {
        Item item = new Item(new Item.Properties().stacksTo(maxStackSize));
        item.id = "minecraft:" + name;
        return item;
    }
}
