/*
 * Checks each player-facing feature end to end by feeding text actions to Host.run through the
 * Play helpers, then reading the printed lines, the PlayerData attachment, inventory counts or the
 * open menu. Host and the mod's buses are static, so players stay online from one test to the
 * next. Each test therefore joins under its own name, and Host.join refuses a name that is already
 * online. Tests that rank players by kills give them millions of kills so that leftovers from
 * other tests cannot outrank them. Play.join fixes the player's rolls so that no jackpot or
 * double-coin roll changes the asserted payouts.
 */
package com.jaldarex.rrmoblevels;

import static com.jaldarex.rrmoblevels.Play.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import host.Host;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;

/** One test a job, each through the mod as the stand-in host loads and drives it. */
class JobsTest {

    @Test
    void loadRegistersThePanelInToolsAndUtilitiesOnly() {
        // Every creative tab gets its own event. Only TOOLS_AND_UTILITIES must receive exactly the
        // panel, and any other tab must stay empty, so adding the panel to a second tab fails
        // here.
        for (ResourceKey<CreativeModeTab> tab : CreativeModeTabs.TABS) {
            assertEquals(tab == CreativeModeTabs.TOOLS_AND_UTILITIES ? List.of(ModItems.RR_PANEL.get()) : List.of(),
                    Host.MOD_BUS.post(new BuildCreativeModeTabContentsEvent(tab)).added);
        }
        // Host.leave saves only attachments that have a codec, so without this codec no progress
        // would survive leaving and joining again.
        assertEquals(PlayerData.CODEC, ModAttachments.PLAYER_DATA.get().codec());
    }

    @Test
    void spawnLevelsAMonsterByItsDistanceFromSpawn() {
        // At X 1000 with roll 0, the zombie is level 5. The expected factors 1.48, 1.24 and 1.04
        // equal 1 plus 0.12, 0.06 and 0.01 for each of the four levels above the first.
        Mob zombie = zombie(1000);
        assertEquals("§8[§7Lv.5§8] §cZombie", zombie.getName().getString());
        // Health gets a looser tolerance because it is a float, while attribute base values are
        // doubles.
        assertEquals(20 * 1.48, zombie.getHealth(), 1e-4);
        assertEquals(3 * 1.24, zombie.getAttribute(Attributes.ATTACK_DAMAGE).getBaseValue(), 1e-9);
        assertEquals(0.23 * 1.04, zombie.getAttribute(Attributes.MOVEMENT_SPEED).getBaseValue(), 1e-9);
    }

    @Test
    void leveledMobHitsHarder() {
        ServerPlayer p = join("Hitty");
        zombie(1000);
        out("Hitty hit");
        // Attack counts twice: the base value is already 3 x 1.24 after spawning, and the hit
        // multiplies it by 1.24 again, so the player loses about 4.61 of 20.
        assertEquals(20 - 3 * 1.24 * 1.24, p.getHealth(), 1e-4);
    }

    @Test
    void killOfALeveledMobPaysCoins() {
        join("Killy");
        zombie(1000);
        // (8 + 5 * 2) x1.5 early game = 27; x1.02 for a one-kill streak stays 27
        assertTrue(out("Killy kill").contains("Killy action bar: §a+27c §8| §7Kills: §e1"));
        assertEquals(27, data("Killy").coins);
    }

    @Test
    void rankShowsInTheTabList() {
        assertTrue(out("join Tabby").contains("Tabby tab list name: §7[Rookie] §fTabby"));
        // This join goes through out so that its output can be checked, which means the fixed
        // rolls that Play.join would set are applied here by hand.
        Host.find("Tabby").random = rolls(0, 0.5F);
        // With 9 kills, the next kill reaches 10, the Hunter threshold, and the tab list name must
        // be refreshed straight away.
        data("Tabby").kills = 9;
        zombie(0);
        assertTrue(out("Tabby kill").contains("Tabby tab list name: §a[Hunter] §fTabby"));
    }

    @Test
    void firstJoinGivesTheGuideAndThePanel() {
        long before = System.currentTimeMillis();
        ServerPlayer p = join("Newby");
        // The time taken before joining shows that firstJoin was set during this join and is no
        // longer 0.
        assertTrue(data("Newby").firstJoin >= before);
        assertEquals(1, count(p, "minecraft:written_book"));
        assertEquals(1, count(p, "rrmoblevels:rr_panel"));
    }

    @Test
    void progressSurvivesLeavingAndJoiningAgain() {
        join("Saver");
        PlayerData d = data("Saver");
        d.kills = 12;
        d.coins = 340;
        d.bestStreak = 7;
        d.lastDaily = 1234L;
        // The join output must not hand out the guide again, which proves that guideGiven came
        // back true.
        assertFalse(out("leave Saver", "join Saver").contains("Guide book"));
        PlayerData back = data("Saver");
        // The literals are typed to match the fields, because a boxed Integer 7 never equals a
        // Long 7 inside List.equals.
        assertEquals(List.of(12, 340, 7L, 1234L, d.firstJoin, true), List.of(back.kills, back.coins, back.bestStreak, back.lastDaily, back.firstJoin, back.guideGiven));
    }

    @Test
    void mlAloneShowsHelpUnderBothNames() {
        join("Helpy");
        // Splitting yields one more piece than there are banners, so 3 pieces mean that /ml and
        // /moblevels each printed the help once.
        assertEquals(3, out("Helpy /ml", "Helpy /moblevels").split("★ RR MOB LEVELS ★").length);
    }

    @Test
    void mlStats() {
        join("Stats");
        data("Stats").kills = 73;
        assertTrue(out("Stats /ml stats").contains("§7Rank: §eWarrior\n§7Kills: §e73 §8(next: 100)\n§7Coins: §e0"));
    }

    @Test
    void mlTopRanksOnlinePlayersByKills() {
        join("TopB");
        join("TopA");
        data("TopA").kills = 2_000_000;
        data("TopB").kills = 1_999_999;
        // Both players leave afterwards so that their huge kill counts do not sit at the top of
        // later lists.
        assertTrue(out("TopB /ml top", "leave TopA", "leave TopB").contains("§e#1 §fTopA §8- §e2000000 kills §8| §60c\n§e#2 §fTopB"));
    }

    @Test
    void mlDailyPaysOnceThenRefuses() {
        join("Daily");
        data("Daily").kills = 237;
        String out = out("Daily /ml daily", "Daily /ml daily");
        assertTrue(out.contains("Daily chat: §6§l[+] §fDaily bonus! §e+73c §7(§e73 total§7)"));
        // Both claims run in the same instant, so the second one is refused with almost the whole
        // wait left.
        assertTrue(out.contains("Daily chat: §c§l[!] §fAlready claimed. Come back in §e19h 59m"));
    }

    @Test
    void mlGuideGivesAnotherBook() {
        ServerPlayer p = join("Guide");
        out("Guide /ml guide");
        // One book comes from the first join and one from the command.
        assertEquals(2, count(p, "minecraft:written_book"));
    }

    @Test
    void mlPanelGivesTheMissingPanelAndOpensTheMenu() {
        ServerPlayer p = join("Panel");
        // clear removes the panel that was given on join, so /ml panel has to give a new one
        // before the menu opens.
        assertTrue(out("Panel clear", "Panel /ml panel").contains("Panel menu opened: §6§l★ RR Panel ★"));
        assertEquals(1, count(p, "rrmoblevels:rr_panel"));
    }

    @Test
    void consoleCommandsReturnZeroAndSendNothing() {
        String out = out("console /ml", "console /ml stats", "console /ml top", "console /ml daily", "console /ml guide", "console /ml panel");
        // Six commands give seven pieces, so each one returned 0.
        assertEquals(7, out.split("returns 0").length);
        // The output has twelve lines: six echoed actions and six return lines. Any chat line
        // would raise the count.
        assertEquals(12, out.split("\n").length);
    }

    @Test
    void usingThePanelItemOpensTheMainMenu() {
        ServerPlayer p = join("Usey");
        // The join put the guide book in slot 0 and the panel in slot 1, so slot 1 is the panel.
        out("Usey use 1");
        assertInstanceOf(RRMainMenu.class, p.containerMenu);
    }

    @Test
    void mainMenuButtons() {
        ServerPlayer p = join("Menu");
        // Each button replaces the open menu, so the panel is opened again before the next click.
        out("Menu /ml panel", "Menu click 10");
        assertInstanceOf(RRStatsMenu.class, p.containerMenu);
        out("Menu /ml panel", "Menu click 12");
        assertInstanceOf(RRShopMenu.class, p.containerMenu);
        out("Menu /ml panel", "Menu click 14");
        assertInstanceOf(RRTopMenu.class, p.containerMenu);
        // Slot 16 raises the coins from 0 to 50 and leaves the main menu open, and slot 4 shows
        // the new total.
        assertTrue(out("Menu /ml panel", "Menu click 16").contains("Menu menu slot 4: 1x minecraft:gold_ingot \"§eMenu\" lore: §7Rank: §7Rookie / §7Coins: §e50"));
        out("Menu click 20");
        assertNull(p.containerMenu);
        // Slot 20 closes the menu and gives a second book on top of the one from joining.
        assertEquals(2, count(p, "minecraft:written_book"));
        out("Menu /ml panel", "Menu click 22");
        assertNull(p.containerMenu);
    }

    @Test
    void statsMenu() {
        ServerPlayer p = join("StatsMenu");
        data("StatsMenu").kills = 160;
        out("StatsMenu /ml panel", "StatsMenu click 10");
        // At 160 kills the player is a Slayer and the next rank comes at 400. The lore has an
        // empty middle line.
        assertEquals("1x minecraft:golden_chestplate \"§cSlayer\" lore: §7Your rank /  / §7Next rank: §e400 kills", slot(p, 4));
        backAndClose(p, 10);
    }

    @Test
    void shopMenuSellsForCoins() {
        ServerPlayer p = join("Shopper");
        data("Shopper").coins = 100;
        // Slot 0 costs 30 coins (100 to 70) and gives 16 oak planks. The redrawn slot 22 shows the
        // new balance.
        assertTrue(out("Shopper /ml panel", "Shopper click 12", "Shopper click 0").contains("Shopper menu slot 22: 1x minecraft:gold_ingot \"§eCoins: 70\""));
        assertEquals(16, count(p, "minecraft:oak_planks"));
        // Slot 11 costs 300, so with 70 coins the purchase is refused and the coins stay as they
        // are.
        assertTrue(out("Shopper click 11").contains("Not enough coins! §7(70/300)"));
        assertEquals(70, data("Shopper").coins);
        backAndClose(p, 12);
    }

    @Test
    void topMenuShowsHeadsAndOwnPlace() {
        ServerPlayer p = join("Viewer");
        join("Leader");
        data("Leader").kills = 5_000_000;
        data("Viewer").kills = 4_999_999;
        out("Viewer /ml panel", "Viewer click 14");
        // With 5 million kills, Leader outranks everyone left online from other tests and takes
        // slot 0. Slot 13 holds the viewer's own place.
        assertEquals("1x minecraft:player_head \"§e#1 §fLeader\" lore: §dLegend / §7Kills: §e5000000 / §7Coins: §e0", slot(p, 0));
        assertTrue(slot(p, 13).contains("\"§bYou: #2\""));
        backAndClose(p, 14);
        out("leave Leader", "leave Viewer");
    }

    /** Back (slot 18) opens the main menu again; close (slot 26) closes. */
    private static void backAndClose(ServerPlayer p, int openSlot) {
        String name = p.getName().getString();
        out(name + " click 18");
        assertInstanceOf(RRMainMenu.class, p.containerMenu);
        // Back has already reopened the main menu, so the sub-menu is reopened through its
        // main-menu slot before close is tried.
        out(name + " click " + openSlot, name + " click 26");
        assertNull(p.containerMenu);
    }
}
