/*
 * Defines kill-count rank tiers with a display name and a colour code, listed in ascending
 * threshold order, which both lookups depend on.
 */
package com.jaldarex.rrmoblevels;

public class Rank {
    public final String name;
    public final String color;
    public final int kills;

    public Rank(String name, String color, int kills) {
        this.name = name;
        this.color = color;
        this.kills = kills;
    }

    public static final Rank[] RANKS = {
        new Rank("Rookie", "§7", 0),
        new Rank("Hunter", "§a", 10),
        new Rank("Warrior", "§e", 50),
        new Rank("Slayer", "§c", 150),
        new Rank("Champion", "§b", 400),
        new Rank("Legend", "§d", 1000)
    };

    /**
     * The last tier whose threshold is met wins, e.g. 75 kills passes 0, 10 and 50 and returns
     * Warrior; a negative count keeps the Rookie default.
     */
    public static Rank of(int kills) {
        Rank result = RANKS[0];
        for (Rank rank : RANKS) {
            if (kills >= rank.kills) result = rank;
        }
        return result;
    }

    /**
     * Returns the first threshold above kills, e.g. 75 gives 150; at 1000 or more it returns -1.
     */
    public static int nextKills(int kills) {
        for (Rank rank : RANKS) {
            if (kills < rank.kills) return rank.kills;
        }
        return -1;
    }
}
