/*
 * Registers the chat commands players use to view and act on their mob-level progress, under the
 * two aliases moblevels and ml. Each subcommand reads the caller's PlayerData through
 * ModAttachments, formats it with § colour codes and sends it back as a system message, or hands
 * off to the guide book, the panel menu or the daily claim. claimDaily is public so the main panel
 * menu shares the same cooldown and reward logic as the daily subcommand. Handlers return 0 when
 * the source is not a player or nothing was granted, and 1 on success.
 */
package com.jaldarex.rrmoblevels;

import com.mojang.brigadier.CommandDispatcher;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

public class ModCommands {

    /**
     * Called from the game event bus; registering the same tree under both names gives them
     * identical subcommands.
     */
    public static void register(RegisterCommandsEvent event) {
        register(event.getDispatcher(), "moblevels");
        register(event.getDispatcher(), "ml");
    }

    private static void register(CommandDispatcher<CommandSourceStack> d, String name) {

        // A bare command with no subcommand falls through to the final executes and shows help.
        d.register(Commands.literal(name)

                .then(Commands.literal("stats")
                    .executes(ctx -> stats(ctx.getSource())))

                .then(Commands.literal("top")
                    .executes(ctx -> top(ctx.getSource())))

                .then(Commands.literal("daily")
                    .executes(ctx -> daily(ctx.getSource())))

                .then(Commands.literal("guide")
                    .executes(ctx -> guide(ctx.getSource())))

                .then(Commands.literal("panel")
                    .executes(ctx -> panel(ctx.getSource())))

                .executes(ctx -> help(ctx.getSource()))
        );
    }

    private static int help(CommandSourceStack s) {
        ServerPlayer p = s.getPlayer();
        // Console and command-block sources have no player, so the command reports 0 and does
        // nothing.
        if (p == null) return 0;
        PlayerData d = ModAttachments.get(p);
        Rank r = Rank.of(d.kills);
        p.sendSystemMessage(Component.literal(
                "\n§6§l════════════════════════════════\n" +
                "§6§l        ★ RR MOB LEVELS ★\n" +
                "§6§l════════════════════════════════\n\n" +
                "§7Rank: " + r.color + r.name +
                " §8| §7Coins: §e" + d.coins +
                " §8| §7Kills: §e" + d.kills + "\n\n" +
                "§7Open the §6★ RR Panel §7item in your inventory!\n\n" +
                "§e» §f/ml stats §8- full stats\n" +
                "§e» §f/ml top §8- leaderboard\n" +
                "§e» §f/ml daily §8- daily coin bonus\n" +
                "§e» §f/ml guide §8- guide book dubara lo\n" +
                "§e» §f/ml panel §8- panel item wapas lo\n\n" +
                "§6§l════════════════════════════════"));
        return 1;
    }

    private static int stats(CommandSourceStack s) {
        ServerPlayer p = s.getPlayer();
        if (p == null) return 0;

        PlayerData d = ModAttachments.get(p);
        Rank r = Rank.of(d.kills);

        StringBuilder sb = new StringBuilder();
        sb.append("\n§6§l════════ YOUR STATS ════════\n");
        sb.append("§7Rank: ").append(r.color).append(r.name).append("\n");
        sb.append("§7Kills: §e").append(d.kills).append(nextMilestoneNote(d.kills)).append("\n");
        sb.append("§7Coins: §e").append(d.coins).append("\n");
        sb.append("§7Best streak: §b").append(d.bestStreak).append("x\n");
        sb.append("§7Days played: §f").append(d.daysPlayed()).append("\n");

        if (d.daysPlayed() >= 30) sb.append("§730+ days! Dedicated!\n");
        if (d.kills >= 1000) sb.append("§d§lLegendary Hunter\n");

        sb.append("§8════════════════════════════");

        p.sendSystemMessage(Component.literal(sb.toString()));
        return 1;
    }

    /**
     * Returns a hint for the first threshold the kill count is still below: 42 kills gives "
     * (next: 50)", while 1000 or more gives an empty string, so nothing is appended.
     */
    private static String nextMilestoneNote(int kills) {
        int[] milestones = {10, 50, 100, 500, 1000};
        for (int m : milestones) {
            if (kills < m) return " §8(next: " + m + ")";
        }
        return "";
    }

    private static int top(CommandSourceStack s) {
        ServerPlayer p = s.getPlayer();
        if (p == null) return 0;

        // Copies the online list into a new ArrayList because sort mutates the list it is given;
        // only players currently online are ranked.
        List<ServerPlayer> players = new ArrayList<>(p.level().getServer().getPlayerList().getPlayers());
        // Sorts by kills, highest first; List.sort is stable, so equal kill counts keep the server
        // list's order.
        players.sort(Comparator.comparingInt((ServerPlayer sp) -> ModAttachments.get(sp).kills).reversed());

        StringBuilder sb = new StringBuilder();
        sb.append("\n§6§l════════ TOP HUNTERS ════════\n");

        // Shows at most five entries, or fewer when fewer players are online.
        int limit = Math.min(5, players.size());
        for (int i = 0; i < limit; i++) {
            ServerPlayer sp = players.get(i);
            PlayerData d = ModAttachments.get(sp);
            sb.append("§e#").append(i + 1).append(" §f")
              .append(sp.getName().getString())
              .append(" §8- §e").append(d.kills).append(" kills §8| §6")
              .append(d.coins).append("c\n");
        }
        sb.append("§8════════════════════════════");

        p.sendSystemMessage(Component.literal(sb.toString()));
        return 1;
    }

    private static int daily(CommandSourceStack s) {
        ServerPlayer p = s.getPlayer();
        if (p == null) return 0;
        return claimDaily(p);
    }

    /**
     * Returns 1 only when coins were granted, which the main menu checks to decide whether to
     * refresh its header.
     */
    public static int claimDaily(ServerPlayer p) {
        PlayerData d = ModAttachments.get(p);
        long now = System.currentTimeMillis();

        // Config.DAILY_MILLIS is 20 hours, matching the "every 20 hours" text in the panel. A
        // lastDaily of 0 always passes.
        if (now - d.lastDaily < Config.DAILY_MILLIS) {
            // Remaining cooldown in whole minutes, truncated: 75 minutes left prints "1h 15m", and
            // under a minute left prints "0h 0m".
            long left = (Config.DAILY_MILLIS - (now - d.lastDaily)) / 60000L;
            p.sendSystemMessage(Component.literal("§c§l[!] §fAlready claimed. Come back in §e" + (left / 60) + "h " + (left % 60) + "m§f."));
            return 0;
        }

        // Storing the timestamp before granting the reward makes the next call measure its
        // cooldown from this claim.
        d.lastDaily = now;
        // The reward grows with kills in integer steps: 237 kills gives 50 + 23 = 73 coins.
        int reward = 50 + (d.kills / 10);
        d.coins += reward;

        p.sendSystemMessage(Component.literal("§6§l[+] §fDaily bonus! §e+" + reward + "c §7(§e" + d.coins + " total§7)"));
        p.playNotifySound(SoundEvents.PLAYER_LEVELUP, SoundSource.PLAYERS, 1.0f, 1.0f);
        return 1;
    }

    private static int guide(CommandSourceStack s) {
        ServerPlayer p = s.getPlayer();
        if (p == null) return 0;
        GuideBook.give(p);
        return 1;
    }

    /**
     * Opens the main panel straight from the command; RRMenus.openMain also plays the click sound.
     */
    private static int panel(CommandSourceStack s) {
        ServerPlayer p = s.getPlayer();
        if (p == null) return 0;
        Playing.ensurePanel(p);
        RRMenus.openMain(p);
        return 1;
    }
}
