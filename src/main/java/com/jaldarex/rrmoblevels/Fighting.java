package com.jaldarex.rrmoblevels;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;

/**
 * The main "gameplay" class - this is where the fun happens!
 *
 * Two things it does:
 *  1. When a leveled mob hits something, it hits harder -> scales damage up
 *  2. When you kill one, you get coins, streak bonus, a lucky chance, etc.
 */
public class Fighting {

    private static final SoundEvent SOUND_ORB = SoundEvents.EXPERIENCE_ORB_PICKUP;
    private static final SoundEvent SOUND_LEVELUP = SoundEvents.PLAYER_LEVELUP;
    private static final SoundEvent SOUND_EPIC = SoundEvents.TOTEM_USE;

    // Simple static timers for the "double coins" event so only one triggers at a time
    private static long doubleCoinsUntil = 0;
    private static long doubleCoinsCooldown = 0;

    // 1. When a leveled mob damages any living entity, bump it up based on the mob's level
    @SubscribeEvent
    public void onMobAttack(LivingIncomingDamageEvent event) {
        LivingEntity hurt = event.getEntity();
        if (hurt.level().isClientSide) return;

        // grab the attacker (if it's a mob we care about)
        Entity attacker = event.getSource().getEntity();
        if (!(attacker instanceof Mob mob)) return;

        CompoundTag tag = mob.getPersistentData();
        if (!tag.contains("rrLevel")) return; // not one of our leveled mobs, skip

        int lvl = tag.getInt("rrLevel");
        // Level 1 gets no boost; e.g. level 11 gives 1 + 0.06 * 10 = 1.6x damage. A level of 0 or
        // below would shrink the hit instead.
        float boost = 1.0F + (float) (Config.DAMAGE_PER_LEVEL * (lvl - 1));

        // extra beef for bosses
        if (tag.getBoolean("rrBoss")) {
            boost *= (float) Config.BOSS_DAMAGE_MULT;
        }

        event.setAmount(event.getAmount() * boost);
    }

    // 2. When a mob dies by the player, dish out the coins!
    @SubscribeEvent
    public void onMobDeath(LivingDeathEvent event) {
        LivingEntity victim = event.getEntity();
        if (victim.level().isClientSide) return; // server only

        Entity killer = event.getSource().getEntity();
        if (!(killer instanceof ServerPlayer player)) return;
        if (!(victim instanceof Mob mob)) return; // only mobs pay out

        CompoundTag tag = victim.getPersistentData();
        if (!tag.contains("rrLevel")) return; // wasn't one of our mobs

        int lvl = tag.getInt("rrLevel");
        boolean boss = tag.getBoolean("rrBoss");
        PlayerData data = ModAttachments.get(player);
        long now = System.currentTimeMillis();

        // --- STREAK LOGIC ---
        if (now - data.lastKillTime < Config.STREAK_WINDOW_MILLIS) {
            data.streak++;
        } else {
            // streak broke - let them know if it was embarrassing
            if (data.streak >= 10) {
                player.sendSystemMessage(Component.literal("\u00a7cStreak lost... \u00a77(" + data.streak + " kills)"));
            } else if (data.streak >= 5) {
                player.sendSystemMessage(Component.literal("\u00a7c" + data.streak + "x streak gone"));
            }
            // Reset to 1, not 0, because this kill itself starts the new streak.
            data.streak = 1;
        }
        data.lastKillTime = now;
        if (data.streak > data.bestStreak) data.bestStreak = data.streak;

        // --- COIN MATH ---
        int payout = MobCoins.baseCoins(mob) + lvl * 2; // base + level bonus

        if (boss) payout += 40 + lvl * 3; // boss kill feels worth it

        // early game boost (first 50 kills)
        if (data.kills < Config.EARLY_GAME_KILLS) {
            payout = (int) (payout * Config.EARLY_GAME_MULT);
        }

        // coin bonus at night
        if (player.level().isNight()) {
            payout = (int) (payout * Config.NIGHT_MULT);
        }

        // warden or wither = you went INTO THE BACKROOMS and came out alive
        boolean rareKill = mob.getType() == EntityType.WARDEN || mob.getType() == EntityType.WITHER;
        if (rareKill) payout = (int) (payout * Config.HARD_MOB_MULT);

        // apply streak multiplier (caps so it doesn't get crazy)
        double streakBoost = Math.min(1.0 + data.streak * 0.02, Config.STREAK_MAX_MULT);
        // Casting to int after each multiplier drops the fraction every time, so the order of
        // these steps changes the final payout by a coin or two.
        payout = (int) (payout * streakBoost);

        // 2x coins event - whole server feels lucky when this hits
        if (now < doubleCoinsUntil) {
            payout *= 2;
        }

        // tiny lucky chance = jackpot!
        boolean lucky = player.getRandom().nextFloat() < Config.LUCKY_CHANCE;
        // Applied last, so the jackpot multiplies every earlier bonus, including the 2x event.
        if (lucky) payout *= Config.LUCKY_MULT;

        // --- PAY UP ---
        data.kills++;
        data.coins += payout;

        // different sounds based on how big the payout was
        if (payout >= 100) {
            player.playNotifySound(SOUND_EPIC, SoundSource.PLAYERS, 0.8F, 1.0F);
            player.displayClientMessage(Component.literal("\u00a76\u00a7l+" + payout + "c"), true);
        } else if (payout >= 50) {
            player.playNotifySound(SOUND_LEVELUP, SoundSource.PLAYERS, 1.0F, 0.8F);
            player.displayClientMessage(Component.literal("\u00a76+" + payout + "c \u00a78| \u00a77Kills: \u00a7e" + data.kills), true);
        } else {
            // Small payouts get a higher pitch, capped at 1.6; e.g. 30 coins gives pitch 1.3.
            float pitch = Math.min(1.0F + payout * 0.01F, 1.6F);
            player.playNotifySound(SOUND_ORB, SoundSource.PLAYERS, 1.0F, pitch);
            player.displayClientMessage(Component.literal("\u00a7a+" + payout + "c \u00a78| \u00a77Kills: \u00a7e" + data.kills), true);
        }

        if (lucky) {
            player.sendSystemMessage(Component.literal("\u00a76\u00a7lLUCKY! \u00a7e+" + payout + "c jackpot!"));
            player.playNotifySound(SOUND_EPIC, SoundSource.PLAYERS, 1.0F, 1.0F);
        }
        if (rareKill) {
            broadcast(player, "\u00a75" + player.getName().getString() + " \u00a77took down the \u00a75" + mob.getType().getDescription().getString() + "\u00a77!");
        }
        if (boss) {
            broadcast(player, "\u00a74[BOSS] \u00a77" + player.getName().getString() + " \u00a77slew a \u00a74Lv." + lvl + " " + mob.getType().getDescription().getString() + "\u00a77!");
        }

        // tab list refresh every 10 kills
        if (data.kills % 10 == 0) {
            player.refreshTabListName();
        }

        // maybe start the 2x coins event
        maybeStartDoubleCoins(player);

        checkMilestones(player, data);
    }

    // Kill milestones with celebrations! Some have fun little secrets hidden in here.
    private void checkMilestones(ServerPlayer player, PlayerData data) {
        // Each milestone fires only when kills equals the number exactly, and since kills goes up
        // by one per paid kill, each one fires once per player.
        switch (data.kills) {
            case 10 -> {
                player.sendSystemMessage(Component.literal("\u00a7a10 kills!"));
                player.playNotifySound(SOUND_LEVELUP, SoundSource.PLAYERS, 1.0F, 1.0F);
            }
            case 50 -> {
                player.sendSystemMessage(Component.literal("\u00a7e50 kills! Keep it up!"));
                player.playNotifySound(SOUND_LEVELUP, SoundSource.PLAYERS, 1.0F, 1.2F);
            }
            case 100 -> {
                player.sendSystemMessage(Component.literal("\u00a76\u00a7l100 KILLS!"));
                player.playNotifySound(SOUND_EPIC, SoundSource.PLAYERS, 1.0F, 1.0F);
                broadcast(player, "\u00a76" + player.getName().getString() + " \u00a77reached \u00a76100 kills\u00a77!");
                give(player, Items.DIAMOND, 3);
            }
            case 500 -> {
                player.sendSystemMessage(Component.literal("\u00a7c\u00a7l500 KILLS!"));
                player.playNotifySound(SOUND_EPIC, SoundSource.PLAYERS, 1.0F, 1.0F);
                broadcast(player, "\u00a7c" + player.getName().getString() + " \u00a77is on fire - \u00a7c500 kills\u00a77!");
                give(player, Items.NETHERITE_SCRAP, 1);
            }
            case 1000 -> {
                player.sendSystemMessage(Component.literal("\u00a7d\u00a7lLEGENDARY! 1000 KILLS!"));
                player.playNotifySound(SOUND_EPIC, SoundSource.PLAYERS, 1.0F, 1.0F);
                broadcast(player, "\u00a7d" + player.getName().getString() + " \u00a77is a \u00a7dLEGEND\u00a77! 1000 kills!");
                give(player, Items.NETHERITE_INGOT, 1);
            }
            // === SPECIAL JOKES ===
            case 69 -> player.sendSystemMessage(Component.literal("\u00a7dnice"));
            case 404 -> player.sendSystemMessage(Component.literal("\u00a77kills not found... jk"));
            case 1337 -> player.sendSystemMessage(Component.literal("\u00a7al33t hunter!"));
        }
    }

    // The "2x COINS!" surprise - rare random event visible to the whole server
    private void maybeStartDoubleCoins(ServerPlayer player) {
        long now = System.currentTimeMillis();
        // The cooldown ends after the event does, so checking both keeps a second event from
        // starting during or shortly after the first.
        if (now < doubleCoinsUntil || now < doubleCoinsCooldown) return; // already running or on cooldown
        if (player.getRandom().nextFloat() >= Config.DOUBLE_COINS_CHANCE) return; // unlucky this time

        doubleCoinsUntil = now + Config.DOUBLE_COINS_MILLIS;
        // The cooldown is counted from the end of the event, so at least 15 minutes pass between
        // starts.
        doubleCoinsCooldown = doubleCoinsUntil + Config.DOUBLE_COINS_COOLDOWN; // can't stack these

        String line = "";
        for (int i = 0; i < 28; i++) line += "\u2550";
        broadcast(player, "\n\u00a76\u00a7l" + line
                + "\n\u00a76\u00a7l        \u2605 DOUBLE COINS \u2605"
                + "\n\u00a76\u00a7l" + line
                + "\n\u00a7fNext 5 minutes pay \u00a76x2 coins\u00a7f!"
                + "\n\u00a76\u00a7l" + line);
    }

    // gives an item, drops it on the ground if inventory is full so nothing gets eaten
    private static void give(ServerPlayer player, Item item, int count) {
        ItemStack stack = new ItemStack(item, count);
        // If add fails, the stack goes on the ground so the reward is not lost.
        if (!player.getInventory().add(stack)) {
            player.drop(stack, false);
        }
    }

    // shouts something to the whole server (the "everybody hears it" party trick)
    private static void broadcast(ServerPlayer player, String message) {
        MinecraftServer server = player.level().getServer();
        // With no server, for example when not running on one, the message is dropped silently.
        if (server == null) return;
        server.getPlayerList().broadcastSystemMessage(Component.literal(message), false);
    }
}
