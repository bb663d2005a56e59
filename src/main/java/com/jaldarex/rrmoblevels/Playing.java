package com.jaldarex.rrmoblevels;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

/**
 * Join-time setup (first join, guide book, panel item) and the rank shown in the tab list.
 */
public class Playing {

    @SubscribeEvent
    public void onLogin(PlayerEvent.PlayerLoggedInEvent event) {
        // Saved data and inventories are handled on the server only.
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        PlayerData data = ModAttachments.get(player);

        // Set once, so daysPlayed counts from the very first join.
        if (data.firstJoin == 0L) data.firstJoin = System.currentTimeMillis();
        // The book comes only once; /ml guide hands out another.
        if (!data.guideGiven) {
            GuideBook.give(player);
            data.guideGiven = true;
        }
        // This runs on every login, so a panel that was lost or dropped comes back next time.
        ensurePanel(player);
    }

    // Rank colour and name before the player's name; Fighting refreshes it every 10 kills.
    @SubscribeEvent
    public void onTabListName(PlayerEvent.TabListNameFormat event) {
        Rank r = Rank.of(ModAttachments.get(event.getEntity()).kills);
        event.setDisplayName(Component.literal(r.color + "[" + r.name + "] §f" + event.getEntity().getName().getString()));
    }

    /**
     * Gives one panel item only when the inventory holds none; dropped at the player if it is full.
     */
    public static void ensurePanel(ServerPlayer player) {
        // Any panel stack counts, so a player never gets a second one.
        if (player.getInventory().contains(stack -> stack.is(ModItems.RR_PANEL.get()))) return;
        ItemStack panel = new ItemStack(ModItems.RR_PANEL.get());
        // add gives false when there is no room.
        if (!player.getInventory().add(panel)) {
            player.drop(panel, false);
        }
    }
}
