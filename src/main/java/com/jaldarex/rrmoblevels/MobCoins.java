package com.jaldarex.rrmoblevels;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;

/**
 * How many coins each mob is worth when you kill it (before level bonus, streaks, etc).
 *
 * Just a lookup table. Mobs not in here fall back to a formula based on their max HP
 * (so a beefy mob still pays better than a chicken, roughly).
 */
public final class MobCoins {
    private MobCoins() {}

    private static final Map<EntityType<?>, Integer> COINS = new HashMap<>();

    static {
        // early game grind
        COINS.put(EntityType.ZOMBIE, 8);
        COINS.put(EntityType.SKELETON, 9);
        COINS.put(EntityType.CREEPER, 10);
        COINS.put(EntityType.SPIDER, 7);
        COINS.put(EntityType.CAVE_SPIDER, 8);
        COINS.put(EntityType.ENDERMAN, 15);
        COINS.put(EntityType.WITCH, 12);

        // overworld variants
        COINS.put(EntityType.DROWNED, 9);
        COINS.put(EntityType.HUSK, 9);
        COINS.put(EntityType.STRAY, 10);
        COINS.put(EntityType.PILLAGER, 9);
        COINS.put(EntityType.VINDICATOR, 12);
        COINS.put(EntityType.RAVAGER, 20);

        // nether (spooky, more reward)
        COINS.put(EntityType.BLAZE, 14);
        COINS.put(EntityType.GHAST, 16);
        COINS.put(EntityType.MAGMA_CUBE, 8);
        COINS.put(EntityType.WITHER_SKELETON, 16);
        COINS.put(EntityType.PIGLIN_BRUTE, 18);

        // big boy tier
        COINS.put(EntityType.WARDEN, 100);
        COINS.put(EntityType.WITHER, 150);
    }

    // Looks up coins for a mob; guesses from HP if it's not in our list
    public static int baseCoins(Mob mob) {
        // The map is filled once in the static block and only read after that.
        Integer known = COINS.get(mob.getType());
        if (known != null) return known;
        // fallback: beefier mobs pay more
        return Math.max(4, (int) (mob.getMaxHealth() / 2.5));
    }
}
