// Stand-in for Minecraft's EntityType.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.entity.monster.*;
import net.minecraft.world.level.*;

public class EntityType<T> {
    public static final Map<String, EntityType<?>> BY_ID = new LinkedHashMap<>();
    public static final EntityType<?> ZOMBIE = of("zombie", true, 20, 3, 0.23), SKELETON = of("skeleton", true, 20, 2, 0.25),
            CREEPER = of("creeper", true, 20, 2, 0.25), SPIDER = of("spider", true, 16, 2, 0.3),
            CAVE_SPIDER = of("cave_spider", true, 12, 2, 0.3), ENDERMAN = of("enderman", true, 40, 7, 0.3),
            WITCH = of("witch", true, 26, 2, 0.25), DROWNED = of("drowned", true, 20, 3, 0.23), HUSK = of("husk", true, 20, 3, 0.23),
            STRAY = of("stray", true, 20, 2, 0.25), PILLAGER = of("pillager", true, 24, 5, 0.35),
            VINDICATOR = of("vindicator", true, 24, 5, 0.35), RAVAGER = of("ravager", true, 100, 12, 0.3),
            BLAZE = of("blaze", true, 20, 6, 0.23), GHAST = of("ghast", false, 10, 0, 0.7), MAGMA_CUBE = of("magma_cube", false, 4, 2, 0.4),
            WITHER_SKELETON = of("wither_skeleton", true, 20, 4, 0.25), PIGLIN_BRUTE = of("piglin_brute", true, 50, 7, 0.35),
            WARDEN = of("warden", true, 500, 30, 0.3), WITHER = of("wither", true, 300, 2, 0.6),
            ENDER_DRAGON = of("ender_dragon", false, 200, 0, 0.7), COW = of("cow", false, 10, 0, 0.2),
            SILVERFISH = of("silverfish", true, 8, 1, 0.25), PLAYER = of("player", false, 20, 1, 0.1);
    private final String id;
    private final boolean monster;
    final double health, damage, speed;
    private EntityType(String id, boolean monster, double health, double damage, double speed) {
        this.id = id; this.monster = monster; this.health = health; this.damage = damage; this.speed = speed;
    }

    private static EntityType<?> of(String id, boolean monster, double health, double damage, double speed) {
        EntityType<?> type = new EntityType<>(id, monster, health, damage, speed);
        BY_ID.put(id, type);
        return type;
    }

    /**
     * Gives a plain Monster or Mob carrying this table's health, damage and speed, not the vanilla
     * entity class.
     */
    public Mob create(Level level) { return monster ? new Monster(this, level) : new Mob(this, level); }
    /** The English name, e.g. "Cave Spider". */
    public Component getDescription() {
        StringBuilder name = new StringBuilder();
        for (String word : id.split("_")) name.append(name.length() > 0 ? " " : "").append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
        // Minecraft returns a translatable name here, so other languages never show in this stub.
        return Component.literal(name.toString());
    }
}
