/*
 * Holds one player's saved progress (kills, coins, first join time, best streak, last daily claim,
 * guide flag) plus two runtime-only streak fields, and serialises the saved part through CODEC.
 */
package com.jaldarex.rrmoblevels;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

public class PlayerData {

    public int kills;
    public int coins;
    public long firstJoin;
    public long bestStreak;
    public long lastDaily;
    public boolean guideGiven;

    // not persisted, just runtime streak tracking
    public int streak;
    public long lastKillTime;

    public PlayerData() {
        this(0, 0, 0L, 0L, 0L, false);
    }

    public PlayerData(int kills, int coins, long firstJoin, long bestStreak, long lastDaily, boolean guideGiven) {
        this.kills = kills;
        this.coins = coins;
        this.firstJoin = firstJoin;
        this.bestStreak = bestStreak;
        this.lastDaily = lastDaily;
        this.guideGiven = guideGiven;
    }

    /**
     * Field order must match the six-argument constructor, because apply passes decoded values
     * positionally. guideGiven is optional with a false default, so saved data without that key
     * still loads; streak and lastKillTime are not encoded and start at zero after each load.
     */
    public static final Codec<PlayerData> CODEC = RecordCodecBuilder.create(inst -> inst.group(
            Codec.INT.fieldOf("kills").forGetter(d -> d.kills),
            Codec.INT.fieldOf("coins").forGetter(d -> d.coins),
            Codec.LONG.fieldOf("firstJoin").forGetter(d -> d.firstJoin),
            Codec.LONG.fieldOf("bestStreak").forGetter(d -> d.bestStreak),
            Codec.LONG.fieldOf("lastDaily").forGetter(d -> d.lastDaily),
            Codec.BOOL.optionalFieldOf("guideGiven", false).forGetter(d -> d.guideGiven)
    ).apply(inst, PlayerData::new));

    public long daysPlayed() {
        // A firstJoin of 0 means it was never set, giving zero days; otherwise whole elapsed days
        // rounded down, so 36 hours gives 1.
        if (firstJoin == 0L) return 0L;
        return (System.currentTimeMillis() - firstJoin) / 86400000L;
    }
}
