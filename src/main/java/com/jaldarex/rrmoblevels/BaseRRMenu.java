package com.jaldarex.rrmoblevels;

import java.util.Arrays;

import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.ItemLore;

/**
 * A 3-row chest used as a button panel. Clicks on its 27 slots go to onButton; no item is ever
 * moved, so nothing can be taken out or shift-clicked in.
 */
public abstract class BaseRRMenu extends ChestMenu {

    protected BaseRRMenu(int containerId, Inventory playerInv) {
        // The container holds 27 slots, the 3 rows of GENERIC_9x3; clicked and fillAll count on
        // slots 0 to 26 being these buttons.
        super(MenuType.GENERIC_9x3, containerId, playerInv, new SimpleContainer(27), 3);
    }

    /**
     * slot is always 0 to 26, and this runs only for a server player.
     */
    protected abstract void onButton(ServerPlayer player, int slot);

    @Override
    public void clicked(int slotId, int button, ClickType clickType, Player player) {
        // There is no super call, so nothing ever moves: clicks on the player's own slots (27 and
        // up) or outside the window are dropped.
        if (slotId >= 0 && slotId < 27 && player instanceof ServerPlayer serverPlayer) onButton(serverPlayer, slotId);
    }

    // gray glass in every slot, the menus put their buttons on top
    protected void fillAll() {
        for (int i = 0; i < 27; i++) setButton(i, button(Items.GRAY_STAINED_GLASS_PANE, " "));
    }

    protected void setButton(int slot, ItemStack stack) {
        getContainer().setItem(slot, stack);
    }

    protected ItemStack button(Item item, String name, String... lore) {
        ItemStack stack = new ItemStack(item);
        stack.set(DataComponents.CUSTOM_NAME, Component.literal(name));
        // With no lore given, LORE is still set, as an empty list.
        stack.set(DataComponents.LORE, new ItemLore(Arrays.stream(lore).map(Component::literal).toList()));
        return stack;
    }

    protected ItemStack backButton() {
        return button(Items.ARROW, "§eBack", "§7To the panel");
    }

    protected ItemStack closeButton() {
        return button(Items.BARRIER, "§cClose");
    }
}
