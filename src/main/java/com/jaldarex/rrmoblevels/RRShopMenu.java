/*
 * Shows ShopItems.ENTRIES as clickable icons with price lore, plus a coin counter and back and
 * close buttons, and processes purchases on click. The slot an icon sits in equals its index in
 * ENTRIES, which onButton relies on to map a click to an entry.
 */
package com.jaldarex.rrmoblevels;

import java.util.List;

import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.ItemLore;

public class RRShopMenu extends BaseRRMenu {

    public RRShopMenu(int containerId, Inventory playerInv) {
        super(containerId, playerInv);
        if (!playerInv.player.level().isClientSide) build(playerInv);
    }

    private void build(Inventory playerInv) {
        fillAll();

        // Entries fill slots from 0 upward in list order.
        int slot = 0;
        for (ShopItems.Entry e : ShopItems.ENTRIES) {
            ItemStack icon = new ItemStack(e.item(), e.count());
            icon.set(DataComponents.CUSTOM_NAME, Component.literal("§f" + e.name()));
            icon.set(DataComponents.LORE, new ItemLore(List.of(
                    Component.literal("§6Price: " + e.price() + "c"),
                    Component.literal("§7Your coins: §e" + ModAttachments.get(playerInv.player).coins),
                    Component.literal(""),
                    Component.literal("§eClick to buy")
            )));
            setButton(slot++, icon);
        }

        setButton(22, button(Items.GOLD_INGOT,
                "§eCoins: " + ModAttachments.get(playerInv.player).coins,
                "§7Kill mobs to earn more"));
        setButton(18, backButton());
        setButton(26, closeButton());
    }

    @Override
    protected void onButton(ServerPlayer player, int slot) {
        if (slot == 18) { RRMenus.openMain(player); return; }
        if (slot == 26) { player.closeContainer(); return; }
        // Back and close are checked first; any slot at or past the entry count, such as the coin
        // counter or filler, is ignored.
        if (slot >= ShopItems.ENTRIES.size()) return;

        ShopItems.Entry e = ShopItems.ENTRIES.get(slot);
        PlayerData d = ModAttachments.get(player);

        // With too few coins the player gets a message and a low-pitch click, and neither coins
        // nor inventory change.
        if (d.coins < e.price()) {
            player.sendSystemMessage(Component.literal("§c§l[!] §fNot enough coins! §7(" + d.coins + "/" + e.price() + ")"));
            player.playNotifySound(SoundEvents.UI_BUTTON_CLICK.value(), SoundSource.PLAYERS, 0.8f, 0.5f);
            return;
        }

        // For example, 120 coins and a price of 100 leave 20.
        d.coins -= e.price();
        ItemStack bought = new ItemStack(e.item(), e.count());
        // Inventory.add shrinks the stack by what fits and returns false when some remains, so
        // only the leftover is dropped at the player.
        if (!player.getInventory().add(bought)) {
            player.drop(bought, false);
        }

        player.sendSystemMessage(Component.literal("§a§l[+] §fBought " + e.name() + " §7(-" + e.price() + "c, §e" + d.coins + " left§7)"));
        player.playNotifySound(SoundEvents.EXPERIENCE_ORB_PICKUP, SoundSource.PLAYERS, 1.0f, 1.2f);

        // Refreshes the counter in slot 22 and sends it to the client.
        setButton(22, button(Items.GOLD_INGOT, "§eCoins: " + d.coins, "§7Kill mobs to earn more"));
        broadcastChanges();
    }
}
