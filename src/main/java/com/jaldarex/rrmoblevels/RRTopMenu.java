/*
 * Builds a leaderboard chest menu from the players currently online, ranked by their kill count.
 * Construction fills the menu only on the server side, where build places heads for the top ten, a
 * compass summarising the viewer's own standing, and back and close buttons. Each head's lore
 * shows the player's Rank tier, kills and coins read through ModAttachments. onButton handles only
 * the back and close slots; every other slot does nothing.
 */
package com.jaldarex.rrmoblevels;

import com.mojang.authlib.GameProfile;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.ItemLore;
import net.minecraft.world.item.component.ResolvableProfile;

public class RRTopMenu extends BaseRRMenu {
    public RRTopMenu(int id, Inventory playerInv) {
        super(id, playerInv);
        // Build runs only on the server, which the ServerPlayer cast in build relies on.
        if (!playerInv.player.level().isClientSide) {
            build(playerInv);
        }
    }

    private void build(Inventory playerInv) {
        fillAll();
        ServerPlayer self = (ServerPlayer) playerInv.player;
        MinecraftServer server = self.level().getServer();
        // With no server, build stops after fillAll, so no heads or buttons are placed.
        if (server == null) return;

        List<ServerPlayer> players = new ArrayList<>(server.getPlayerList().getPlayers());
        // Reversing the ascending comparator puts the most kills first; ArrayList sorting is
        // stable, so tied players keep their player-list order.
        players.sort(Comparator.<ServerPlayer>comparingInt(player -> ModAttachments.get(player).kills).reversed());

        // Heads go into slots 0 to shown-1, so three players online fill only slots 0, 1 and 2.
        int shown = Math.min(10, players.size());
        for (int i = 0; i < shown; i++) {
            ServerPlayer p = players.get(i);
            PlayerData data = ModAttachments.get(p);
            Rank rank = Rank.of(data.kills);
            ItemStack head = new ItemStack(Items.PLAYER_HEAD);
            head.set(DataComponents.PROFILE, new ResolvableProfile(new GameProfile(p.getUUID(), p.getName().getString())));
            head.set(DataComponents.CUSTOM_NAME, Component.literal("§e#" + (i + 1) + " §f" + p.getName().getString()));
            head.set(DataComponents.LORE, new ItemLore(List.of(
                Component.literal(rank.color + rank.name),
                Component.literal("§7Kills: §e" + data.kills),
                Component.literal("§7Coins: §e" + data.coins))));
            setButton(i, head);
        }

        PlayerData myData = ModAttachments.get(self);
        // The position comes from the whole sorted list, so the 12th player sees "#12" though no
        // head is shown for them; if self were absent, indexOf's -1 would give 0.
        int myRank = players.indexOf(self) + 1;
        setButton(13, button(Items.COMPASS, "§bYou: #" + myRank, "§7Kills: §e" + myData.kills, "§7Coins: §e" + myData.coins));
        setButton(18, backButton());
        setButton(26, closeButton());
    }

    @Override
    protected void onButton(ServerPlayer player, int slot) {
        switch (slot) {
            // These cases must match the slots that build gave the back and close buttons.
            case 18 -> RRMenus.openMain(player);
            case 26 -> player.closeContainer();
            default -> {}
        }
    }
}
