/*
 * Opens each RR chest menu for a server player by wrapping the menu constructor in a
 * SimpleMenuProvider with a fixed title. The provider lambda ignores its player argument and
 * builds the menu from the inventory, whose player the menus read their data from.
 */
package com.jaldarex.rrmoblevels;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.SimpleMenuProvider;

// one place to open any RR menu, plays a click sound too
public class RRMenus {

    public static void openMain(ServerPlayer player) {
        playClick(player);
        // openMenu closes whatever container the player has open first, which is how the back
        // buttons switch from one RR screen to another.
        player.openMenu(new SimpleMenuProvider(
                (id, inv, p) -> new RRMainMenu(id, inv),
                Component.literal("§6§l★ RR Panel ★")));
    }

    public static void openStats(ServerPlayer player) {
        playClick(player);
        player.openMenu(new SimpleMenuProvider(
                (id, inv, p) -> new RRStatsMenu(id, inv),
                Component.literal("§6§l★ Your Stats ★")));
    }

    public static void openShop(ServerPlayer player) {
        playClick(player);
        player.openMenu(new SimpleMenuProvider(
                (id, inv, p) -> new RRShopMenu(id, inv),
                Component.literal("§6§l★ Coin Shop ★")));
    }

    public static void openTop(ServerPlayer player) {
        playClick(player);
        player.openMenu(new SimpleMenuProvider(
                (id, inv, p) -> new RRTopMenu(id, inv),
                Component.literal("§6§l★ Top Hunters ★")));
    }

    private static void playClick(ServerPlayer p) {
        // UI_BUTTON_CLICK is a holder, hence value(); volume 0.7 and pitch 0.8 give a soft click
        // heard only by this player.
        p.playNotifySound(SoundEvents.UI_BUTTON_CLICK.value(), SoundSource.PLAYERS, 0.7f, 0.8f);
    }
}
