/*
 * Shows a read-only stats screen that lays PlayerData out as item icons: rank with progress to the
 * next rank, kills, coins, best streak, days played and next milestone. Only back (slot 18) and
 * close (slot 26) react to clicks.
 */
package com.jaldarex.rrmoblevels;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.Items;

public class RRStatsMenu extends BaseRRMenu {

    public RRStatsMenu(int containerId, Inventory playerInv) {
        super(containerId, playerInv);
        if (!playerInv.player.level().isClientSide) build(playerInv);
    }

    private void build(Inventory playerInv) {
        PlayerData d = ModAttachments.get(playerInv.player);
        Rank r = Rank.of(d.kills);

        fillAll();

        setButton(4, button(Items.GOLDEN_CHESTPLATE,
                r.color + r.name,
                "§7Your rank",
                "",
                nextRankLine(d.kills)));

        setButton(11, button(Items.IRON_SWORD, "§eKills: " + d.kills, "§7Only leveled mobs count"));
        setButton(13, button(Items.GOLD_INGOT, "§eCoins: " + d.coins, "§7Spend them in the shop"));
        setButton(15, button(Items.BLAZE_ROD, "§bBest streak: " + d.bestStreak + "x", "§7Chain kills within 8 seconds"));
        setButton(21, button(Items.CLOCK, "§7Days played: §f" + d.daysPlayed(), "§7Old friend energy"));
        setButton(23, button(Items.COMPASS, "§7Next milestone: §e" + nextMilestone(d.kills), "§7Rewards at 10/50/100/500/1000"));

        setButton(18, backButton());
        setButton(26, closeButton());
    }

    @Override
    protected void onButton(ServerPlayer player, int slot) {
        switch (slot) {
            case 18 -> RRMenus.openMain(player);
            case 26 -> player.closeContainer();
        }
    }

    /**
     * A return of -1 from Rank.nextKills is treated as already holding the top rank.
     */
    private static String nextRankLine(int kills) {
        int next = Rank.nextKills(kills);
        return next == -1 ? "§7Max rank. Respect." : "§7Next rank: §e" + next + " kills";
    }

    /**
     * Uses the same thresholds as nextMilestoneNote in ModCommands, so the two must change
     * together; 500 kills gives "1000 kills" because the test is strictly less than.
     */
    private static String nextMilestone(int kills) {
        int[] m = {10, 50, 100, 500, 1000};
        for (int x : m) if (kills < x) return x + " kills";
        return "all done, legend";
    }
}
