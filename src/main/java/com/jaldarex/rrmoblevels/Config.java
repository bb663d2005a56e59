package com.jaldarex.rrmoblevels;

/**
 * All the tweakable knobs in one place.
 * Change the numbers here to tune the mod.
 *
 * Everything is static on purpose - the actual mod classes just read from here.
 */
public final class Config {
    /**
     * Only holds constants, so it is never instantiated.
     */
    private Config() {}

    // === LEVELS ===
    /** Hard cap on mob level. */
    public static final int MAX_LEVEL = 30;
    /** Every X blocks away from spawn adds +1 level (roughly). */
    public static final int BLOCKS_PER_LEVEL = 250;
    /** Random extra levels any mob can spawn with: from 0 up to one less than this. */
    public static final int RANDOM_LEVEL_BONUS = 3;
    /** Bonus levels if the mob is in the Nether. */
    public static final int NETHER_LEVEL_BONUS = 5;
    /** Bonus levels if the mob is in the End. */
    public static final int END_LEVEL_BONUS = 10;

    // === HOW STRONG EACH LEVEL MAKES THEM ===
    public static final double HP_PER_LEVEL = 0.12;      // +12% hp per level
    public static final double DAMAGE_PER_LEVEL = 0.06;   // +6% damage per level
    /**
     * Only applies up to SPEED_LEVEL_CAP, so the most this can add is +14%.
     */
    public static final double SPEED_PER_LEVEL = 0.01;    // 1% faster per level
    /** Level cap for the speed boost. */
    public static final int SPEED_LEVEL_CAP = 15;

    // === BOSS MOBS ===
    /** Chance any spawned mob becomes a boss (1% = 0.01). */
    public static final double BOSS_CHANCE = 0.01;
    /** Extra levels on top of normal for bosses. */
    public static final int BOSS_EXTRA_LEVELS = 10;
    public static final double BOSS_HP_MULT = 2.5;        // boss hp boost
    public static final double BOSS_DAMAGE_MULT = 1.5;     // boss damage boost
    public static final boolean NAME_TAGS = true;           // show level above mob heads?

    // === COIN BONUSES ===
    /** You earn 1.5x coins if you're under this many kills. */
    public static final int EARLY_GAME_KILLS = 50;
    public static final double EARLY_GAME_MULT = 1.5;
    /** Night kills pay a bit more. */
    public static final double NIGHT_MULT = 1.2;
    /** Kill a Warden or Wither = jackpot coins. */
    public static final double HARD_MOB_MULT = 2.0;
    /** Kill within this many ms to keep your streak alive. */
    public static final double STREAK_WINDOW_MILLIS = 8000;
    /** Cap the streak multiplier so it doesn't get silly. */
    public static final double STREAK_MAX_MULT = 1.2;
    /** Small chance per kill you get a "lucky" 5x coin drop. */
    public static final double LUCKY_CHANCE = 0.02;          // 2% chance
    public static final int LUCKY_MULT = 5;

    // === SURPRISE EVENTS ===
    /** Chance per kill to trigger a 2x coin spree for a few minutes. */
    public static final double DOUBLE_COINS_CHANCE = 0.02;   // 2%
    public static final long DOUBLE_COINS_MILLIS = 5 * 60 * 1000L;      // lasts 5 minutes
    public static final long DOUBLE_COINS_COOLDOWN = 10 * 60 * 1000L;   // wait 10 min before next one

    // === DAILY BONUS ===
    public static final long DAILY_MILLIS = 20 * 60 * 60 * 1000L; // 20 hours
}
