/*
 * Gives each hostile mob a level when it joins a server-side level, based on its distance from
 * world spawn, a random bonus, the dimension and a chance of becoming a boss. applyLevel then
 * scales health, attack damage and speed and sets a name showing the level. The level and boss
 * flag are written to the mob's persistent data, and their presence makes later joins of the same
 * mob skip the handler.
 */
package com.jaldarex.rrmoblevels;

import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;

public class Spawning {
    /**
     * The ender dragon is excluded from levelling.
     */
    private static final Set<EntityType<?>> SKIP = Set.of(EntityType.ENDER_DRAGON);

    @SubscribeEvent
    public void onMobSpawn(EntityJoinLevelEvent event) {
        if (event.getLevel().isClientSide()) return;
        if (!(event.getEntity() instanceof Mob mob)) return;
        if (!(mob instanceof Monster)) return;
        if (SKIP.contains(mob.getType())) return;
        CompoundTag tag = mob.getPersistentData();
        // Without this guard a mob re-entering a level would have its multipliers applied again on
        // top of the already scaled values.
        if (tag.contains("rrLevel")) return;

        Level level = event.getLevel();
        int lvl = 1;
        BlockPos spawn = level.getSharedSpawnPos();
        // Only x and z are offset to the block centre; the square root gives the straight-line
        // distance, and the integer cast truncates, so 1050 blocks with 100 blocks per level adds
        // 10.
        double dist = mob.distanceToSqr(spawn.getX() + 0.5, spawn.getY(), spawn.getZ() + 0.5);
        lvl += (int) (Math.sqrt(dist) / Config.BLOCKS_PER_LEVEL);
        // nextInt adds 0 up to RANDOM_LEVEL_BONUS minus one and needs that setting to be positive.
        lvl += mob.getRandom().nextInt(Config.RANDOM_LEVEL_BONUS);

        if (level.dimension() == Level.NETHER) lvl += Config.NETHER_LEVEL_BONUS;
        if (level.dimension() == Level.END) lvl += Config.END_LEVEL_BONUS;

        // The boss roll happens only once the level has reached 5, since && skips nextFloat below
        // that.
        boolean boss = lvl >= 5 && mob.getRandom().nextFloat() < Config.BOSS_CHANCE;
        if (boss) lvl += Config.BOSS_EXTRA_LEVELS;

        // Bosses use a fixed cap of 40 instead of Config.MAX_LEVEL, and the cap applies after the
        // boss levels are added.
        int cap = boss ? 40 : Config.MAX_LEVEL;
        lvl = Math.min(lvl, cap);

        applyLevel(mob, lvl, boss);
        tag.putInt("rrLevel", lvl);
        tag.putBoolean("rrBoss", boss);
    }

    private void applyLevel(Mob mob, int lvl, boolean boss) {
        // Both multipliers grow linearly and equal 1.0 at level 1, e.g. 0.1 per level at level 11
        // gives 2.0.
        double hpMult = 1.0 + Config.HP_PER_LEVEL * (lvl - 1);
        double dmgMult = 1.0 + Config.DAMAGE_PER_LEVEL * (lvl - 1);
        if (boss) { hpMult *= Config.BOSS_HP_MULT; dmgMult *= Config.BOSS_DAMAGE_MULT; }

        AttributeInstance hp = mob.getAttribute(Attributes.MAX_HEALTH);
        if (hp != null) {
            double newMax = hp.getBaseValue() * hpMult;
            hp.setBaseValue(newMax);
            // Health is set to the new maximum so the mob starts at full health instead of its old
            // value.
            mob.setHealth((float) newMax);
        }
        AttributeInstance dmg = mob.getAttribute(Attributes.ATTACK_DAMAGE);
        if (dmg != null) dmg.setBaseValue(dmg.getBaseValue() * dmgMult);
        AttributeInstance speed = mob.getAttribute(Attributes.MOVEMENT_SPEED);
        // Speed scaling stops at level 15, which keeps the bonus to at most 14 percent.
        if (speed != null) speed.setBaseValue(speed.getBaseValue() * (1.0 + Config.SPEED_PER_LEVEL * (Math.min(lvl, Config.SPEED_LEVEL_CAP) - 1)));

        // The name comes from the entity type's description, not any existing custom name, which
        // the level name then replaces.
        String name = mob.getType().getDescription().getString();
        if (boss) {
            mob.setCustomName(Component.literal("§4§l★ " + name + " ★ §8[§cLv." + lvl + "§8]"));
            mob.setCustomNameVisible(true);
            mob.setGlowingTag(true);
            // Duration -1 makes the fire resistance infinite, and the false visibility flag hides
            // its particles.
            mob.addEffect(new MobEffectInstance(MobEffects.FIRE_RESISTANCE, -1, 0, true, false));
        } else {
            mob.setCustomName(Component.literal("§8[§7Lv." + lvl + "§8] §c" + name));
        }
    }
}
