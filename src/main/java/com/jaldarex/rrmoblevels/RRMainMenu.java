/*
 * Builds the main panel as a chest-style menu: a header in slot 4 with name, rank, coins and
 * kills, and buttons in slots 10, 12, 14, 16, 20 and 22. Clicks reach onButton on the server,
 * which opens the other RR menus through RRMenus, claims the daily bonus via
 * ModCommands.claimDaily, hands out the guide book or closes the menu.
 */
package com.jaldarex.rrmoblevels;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.Items;

// control center: stats, shop, top, daily, guide, close
public class RRMainMenu extends BaseRRMenu {

    public RRMainMenu(int containerId, Inventory playerInv) {
        super(containerId, playerInv);
        // Slots are built only on the server instance, where PlayerData is read; the client
        // instance skips build.
        if (!playerInv.player.level().isClientSide) build(playerInv);
    }

    private void build(Inventory playerInv) {
        PlayerData d = ModAttachments.get(playerInv.player);
        Rank r = Rank.of(d.kills);

        fillAll();

        setButton(4, button(Items.GOLD_INGOT,
                "§e" + playerInv.player.getName().getString(),
                "§7Rank: " + r.color + r.name,
                "§7Coins: §e" + d.coins,
                "§7Kills: §e" + d.kills));

        setButton(10, button(Items.BOOK, "§bStats", "§7Your full progress", "", "§eClick to view"));
        setButton(12, button(Items.EMERALD, "§aShop", "§7Spend your hard earned coins", "", "§eClick to open"));
        setButton(14, button(Items.PLAYER_HEAD, "§dLeaderboard", "§7Top hunters of this server", "", "§eClick to view"));
        setButton(16, button(Items.CHEST, "§6Daily Bonus", "§7Free coins every 20 hours", "", "§eClick to claim"));
        setButton(20, button(Items.WRITABLE_BOOK, "§9Guide Book", "§7How everything works", "", "§eClick to get"));
        setButton(22, button(Items.BARRIER, "§cClose", "§7See you out there"));
    }

    @Override
    protected void onButton(ServerPlayer player, int slot) {
        // Slots with no case, such as the header and filler, do nothing when clicked.
        switch (slot) {
            case 10 -> RRMenus.openStats(player);
            case 12 -> RRMenus.openShop(player);
            case 14 -> RRMenus.openTop(player);
            case 16 -> {
                // Only a successful claim changes coins, so the header is rebuilt only then; its
                // text must stay in step with the header built in build.
                if (ModCommands.claimDaily(player) == 1) {
                    PlayerData d = ModAttachments.get(player);
                    Rank r = Rank.of(d.kills);
                    setButton(4, button(Items.GOLD_INGOT,
                            "§e" + player.getName().getString(),
                            "§7Rank: " + r.color + r.name,
                            "§7Coins: §e" + d.coins,
                            "§7Kills: §e" + d.kills));
                    // Pushes the changed slot to the client while the menu stays open.
                    broadcastChanges();
                }
            }
            case 20 -> {
                GuideBook.give(player);
                player.closeContainer();
            }
            case 22 -> player.closeContainer();
        }
    }
}
