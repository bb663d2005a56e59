package com.jaldarex.rrmoblevels;

import static java.nio.charset.StandardCharsets.UTF_8;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import host.Host;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

/** Drives the stand-in host with the example's actions; the mod is loaded once per run, as on a server. */
final class Play {

    /** Runs the actions and returns what they printed. */
    static String out(String... actions) {
        PrintStream old = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        // The host reports everything on System.out, so capturing it is how tests see the results.
        System.setOut(new PrintStream(buf, true, UTF_8));
        for (String action : actions) Host.run(action);
        System.setOut(old);
        return buf.toString(UTF_8);
    }

    /** Joins with rolls that are never lucky and never start double coins. */
    static ServerPlayer join(String name) {
        out("join " + name);
        // Set after the join, so the login itself still runs with the player's own random.
        Host.find(name).random = rolls(0, 0.5F);
        return Host.find(name);
    }

    static PlayerData data(String name) {
        return ModAttachments.get(Host.find(name));
    }

    /** nextInt gives roll; nextFloat gives the chances in turn, then the last again. */
    static RandomSource rolls(int roll, float... chances) {
        return new RandomSource() {
            int n;

            @Override
            public int nextInt(int bound) { return roll; }

            @Override
            public float nextFloat() { return chances[Math.min(n++, chances.length - 1)]; }
        };
    }

    /** A mob at X, 64, 0 with the random level roll and boss chance given. */
    static Mob spawn(EntityType<?> type, double x, ResourceKey<Level> dimension, int roll, float chance) {
        Mob mob = type.create(Host.SERVER.getLevel(dimension));
        // Set before Host.spawn, because the spawn levels the mob with this random.
        mob.random = rolls(roll, chance);
        return Host.spawn(mob, x, 0);
    }

    static Mob zombie(double x) {
        // Roll 0 adds no levels, and chance 0.5 makes no boss.
        return spawn(EntityType.ZOMBIE, x, Level.OVERWORLD, 0, 0.5F);
    }

    static String slot(ServerPlayer p, int slot) {
        return p.containerMenu.getContainer().getItem(slot).toString();
    }

    static int count(ServerPlayer p, String itemId) {
        // Only the main inventory list is searched, and stack sizes are summed.
        return p.getInventory().items.stream().filter(s -> !s.isEmpty() && s.getItem().id.equals(itemId)).mapToInt(s -> s.getCount()).sum();
    }
}
