// Stand-in for Minecraft's Level.
package net.minecraft.world.level;

import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;

public class Level {
    public static final ResourceKey<Level> OVERWORLD = new ResourceKey<>("minecraft:overworld");
    public static final ResourceKey<Level> NETHER = new ResourceKey<>("minecraft:the_nether");
    public static final ResourceKey<Level> END = new ResourceKey<>("minecraft:the_end");
    public final boolean isClientSide = false;
    private final ResourceKey<Level> dimension;
    public long dayTime;
    public Level(ResourceKey<Level> dimension) { this.dimension = dimension; }
    public boolean isClientSide() { return isClientSide; }
    public ResourceKey<Level> dimension() { return dimension; }
    public BlockPos getSharedSpawnPos() { return new BlockPos(0, 64, 0); }
    /** The Nether and the End have no day; elsewhere night is time of day 13000 to 23000. */
    public boolean isNight() { return dimension == OVERWORLD && dayTime % 24000 >= 13000 && dayTime % 24000 < 23000; }
    /**
     * Always null here; Minecraft returns the running server for a server-side level.
     */
    public MinecraftServer getServer() { return null; }
}
