/*
 * Checks the numbers behind the features one rule at a time: rank thresholds; spawn levels by
 * distance, roll, dimension and cap; boss scaling and pay; which mobs are left unscaled; payout
 * bonuses and streaks; milestones; the player data codec; copying on death; and panel delivery.
 * Levels are read from the rrLevel key of a mob's persistent data. Payouts are checked through
 * coin totals, and the factors are worked out in the assertion messages and comments.
 */
package com.jaldarex.rrmoblevels;

import static com.jaldarex.rrmoblevels.Play.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.Map;

import org.junit.jupiter.api.Test;

import host.Host;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

/** The rules the jobs rest on, related cases together. */
class RulesTest {

    private static int level(Mob mob) {
        return mob.getPersistentData().getInt("rrLevel");
    }

    @Test
    void rankThresholds() {
        assertEquals("Rookie", Rank.of(9).name);
        assertEquals("Hunter", Rank.of(10).name);
        assertEquals("Legend", Rank.of(1000).name);
        // nextKills gives the threshold of the next rank: 50 after Hunter's 10. At Legend there is
        // no next rank, so it gives -1.
        assertEquals(50, Rank.nextKills(10));
        assertEquals(-1, Rank.nextKills(1000));
    }

    @Test
    void spawnLevelByRollDimensionAndCap() {
        // The expected levels fit 1 + X/250 + roll, plus 5 in the Nether and 10 in the End. At X
        // 249 with roll 2, that is 1 + 0 + 2 = 3.
        assertEquals(3, level(spawn(EntityType.ZOMBIE, 249, Level.OVERWORLD, 2, 0.5F)));
        assertEquals(6, level(spawn(EntityType.ZOMBIE, 0, Level.NETHER, 0, 0.5F)));
        assertEquals(11, level(spawn(EntityType.ZOMBIE, 0, Level.END, 0, 0.5F)));
        // At 100000 blocks the distance alone would go far past 30, so the level is capped at 30.
        assertEquals(30, level(spawn(EntityType.ZOMBIE, 100_000, Level.OVERWORLD, 0, 0.5F)));
        // the speed bonus stops at 14 percent from level 15
        assertEquals(0.23 * 1.14, zombie(4000).getAttribute(Attributes.MOVEMENT_SPEED).getBaseValue(), 1e-9);
    }

    @Test
    void bossesFromLevelFiveHitHarderAndPayMore() {
        // Chance 0 would make a boss, but X 750 gives only level 4, which is below the boss
        // minimum of 5.
        assertFalse(spawn(EntityType.ZOMBIE, 750, Level.OVERWORLD, 0, 0F).getPersistentData().getBoolean("rrBoss"));
        // A boss at the cap reaches 40, ten levels above the normal cap of 30. At X 1000, a boss
        // is level 15 instead of 5.
        assertEquals(40, level(spawn(EntityType.ZOMBIE, 100_000, Level.OVERWORLD, 0, 0F)));
        ServerPlayer p = join("BossHit");
        Mob boss = spawn(EntityType.SILVERFISH, 1000, Level.OVERWORLD, 0, 0F);
        assertEquals("§4§l★ Silverfish ★ §8[§cLv.15§8]", boss.getName().getString());
        // Silverfish base health 8, times 2.68 for level 15 (1 + 14 x 0.12), times 2.5 for a boss.
        assertEquals(8 * 2.68 * 2.5, boss.getMaxHealth(), 1e-3);
        assertTrue(boss.glowing);
        // A duration of -1 means the effect never runs out.
        assertEquals(-1, boss.effects.get(0).duration());
        out("BossHit hit");
        // attack 1 x1.84 x1.5 at spawn, then x1.84 x1.5 on the hit
        assertEquals(20 - 1.84 * 1.5 * 1.84 * 1.5, p.getHealth(), 1e-3);
        // max health 53.6 / 2.5 = 21, + 30, + 40 + 45 for the boss = 136, x1.5 = 204, x1.02 = 208
        assertTrue(out("BossHit kill").contains("BossHit chat: §4[BOSS] §7BossHit §7slew a §4Lv.15 Silverfish§7!"));
        assertEquals(208, data("BossHit").coins);
    }

    @Test
    void nonMonstersTheDragonAndLeveledMobsAreNotScaled() {
        assertEquals("Cow", spawn(EntityType.COW, 5000, Level.OVERWORLD, 0, 0F).getName().getString());
        assertEquals(200, spawn(EntityType.ENDER_DRAGON, 5000, Level.END, 0, 0F).getMaxHealth());
        // The ghast keeps its vanilla 10 health even at X 5000 in the Nether.
        assertEquals(10, spawn(EntityType.GHAST, 5000, Level.NETHER, 0, 0F).getMaxHealth());
        // Spawning an already leveled zombie again at X 2000 keeps its level-5 health, so a mob is
        // never scaled twice.
        Mob zombie = Host.spawn(zombie(1000), 2000, 0);
        assertEquals(20 * 1.48, zombie.getMaxHealth(), 1e-4);
    }

    @Test
    void payoutBonuses() {
        join("Payer");
        PlayerData d = data("Payer");
        d.kills = 50;
        zombie(1000);
        out("Payer kill");
        assertEquals(18, d.coins, "no early-game bonus from 50 kills: 18 x1.02");
        d.kills = 0;
        // Setting lastKillTime to 0 lets the streak window lapse, so the next kill starts a new
        // streak of one, at x1.02.
        d.lastKillTime = 0;
        zombie(1000);
        // Day is set again right after the kill, so the later kills are paid at daytime rates.
        out("night", "Payer kill", "day");
        assertEquals(18 + 32, d.coins, "night: 27 x1.2 = 32, x1.02");
        // A streak of 19 makes this kill the twentieth.
        d.streak = 19;
        zombie(1000);
        out("Payer kill");
        assertEquals(50 + 32, d.coins, "a 20-kill streak is capped at x1.2");
        join("Watcher");
        spawn(EntityType.WARDEN, 1000, Level.OVERWORLD, 0, 0.5F);
        assertTrue(out("Payer kill").contains("Watcher chat: §5Payer §7took down the §5Warden§7!"));
        assertEquals(82 + 396, d.coins, "warden: (100 + 10) x1.5 x2 = 330, x1.2");
        // The first nextFloat is the lucky roll, so 0F makes this kill a jackpot. The next roll,
        // 0.5F, keeps double coins off. With the streak reset, 27 x1.02 stays 27.
        Host.find("Payer").random = rolls(0, 0F, 0.5F);
        d.streak = 0;
        zombie(1000);
        assertTrue(out("Payer kill").contains("§6§lLUCKY! §e+135c jackpot!"), "27 x5");
    }

    @Test
    void streakResetsAfterTheWindow() {
        join("Streaky");
        PlayerData d = data("Streaky");
        d.streak = 7;
        zombie(0);
        // lastKillTime is still 0 for this fresh player, so the window has already passed and the
        // streak restarts at 1.
        assertTrue(out("Streaky kill").contains("Streaky chat: §c7x streak gone"));
        assertEquals(1, d.streak);
        d.streak = 12;
        d.lastKillTime = 0;
        zombie(0);
        // The lost streak of 12 gets a different message from the lost streak of 7.
        assertTrue(out("Streaky kill").contains("§cStreak lost... §7(12 kills)"));
    }

    @Test
    void milestoneGivesItemsAndTellsEveryone() {
        ServerPlayer p = join("Hundred");
        join("Other");
        // With 99 kills, this kill is the hundredth. Other must see the broadcast, and the killer
        // gets three diamonds.
        data("Hundred").kills = 99;
        zombie(0);
        assertTrue(out("Hundred kill").contains("Other chat: §6Hundred §7reached §6100 kills§7!"));
        assertEquals(3, count(p, "minecraft:diamond"));
    }

    @Test
    void codecKeepsSavedFieldsAndDefaultsGuideGiven() {
        PlayerData d = new PlayerData(3, 40, 5L, 6L, 7L, true);
        d.streak = 4;
        PlayerData back = PlayerData.CODEC.decode(PlayerData.CODEC.encode(d));
        // The encoded maps are compared rather than the objects themselves.
        assertEquals(PlayerData.CODEC.encode(d), PlayerData.CODEC.encode(back));
        // streak is not one of the six saved fields, so it comes back as 0.
        assertEquals(0, back.streak);
        // A map without a guideGiven key still decodes, and the flag gets its default of false.
        assertFalse(PlayerData.CODEC.decode(Map.of("kills", 1, "coins", 2, "firstJoin", 3L, "bestStreak", 4L, "lastDaily", 5L)).guideGiven);
    }

    @Test
    void progressIsCopiedOnDeath() {
        join("Dies");
        data("Dies").kills = 42;
        spawn(EntityType.WARDEN, 0, Level.OVERWORLD, 0, 0.5F);
        // The warden's hit kills the player. Host.hit then builds a new player and copies the
        // copyOnDeath attachments, so the kills survive.
        assertTrue(out("Dies hit").contains("Dies respawned"));
        assertEquals(42, data("Dies").kills);
    }

    @Test
    void panelIsGivenOnlyWhenMissingAndDroppedWhenFull() {
        ServerPlayer p = join("Full");
        out("Full /ml panel");
        assertEquals(1, count(p, "rrmoblevels:rr_panel"));
        // Every main inventory slot holds a saddle, so adding to the inventory fails and both the
        // panel and the book are dropped at the player instead.
        p.getInventory().items.replaceAll(s -> new ItemStack(Items.SADDLE));
        assertTrue(out("Full /ml panel").contains("Full dropped: 1x rrmoblevels:rr_panel"));
        assertTrue(out("Full /ml guide").contains("Full dropped: 1x minecraft:written_book"));
    }
}
