// Stand-in for Minecraft's MobEffects.
package net.minecraft.world.effect;

public class MobEffects {
    public static final MobEffect FIRE_RESISTANCE = new MobEffect("fire_resistance");
}
