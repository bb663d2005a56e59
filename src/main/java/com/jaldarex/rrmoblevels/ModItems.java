/*
 * Registers the mod's only item, the RR panel: unstackable, epic rarity, fire resistant.
 * RR_PANEL.get() works only after ITEMS is registered on the mod bus, as RRMobLevels does.
 */
package com.jaldarex.rrmoblevels;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModItems {

    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems(RRMobLevels.MODID);

    public static final DeferredItem<RRPanelItem> RR_PANEL = ITEMS.register("rr_panel",
            () -> new RRPanelItem(new Item.Properties()
                    .stacksTo(1)
                    .rarity(Rarity.EPIC)
                    .fireResistant()));
}
