// Stand-in for Minecraft's LivingEntity.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.level.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.entity.living.*;

public class LivingEntity extends Entity {
    private final Map<Attribute, AttributeInstance> attributes = new HashMap<>();
    public final List<MobEffectInstance> effects = new ArrayList<>();
    private float health;
    public LivingEntity(EntityType<?> type, Level level) {
        super(type, level);
        attributes.put(Attributes.MAX_HEALTH, new AttributeInstance(type.health));
        attributes.put(Attributes.MOVEMENT_SPEED, new AttributeInstance(type.speed));
        if (type.damage > 0) attributes.put(Attributes.ATTACK_DAMAGE, new AttributeInstance(type.damage));
        health = getMaxHealth();
    }

    public AttributeInstance getAttribute(Attribute attribute) { return attributes.get(attribute); }
    public float getMaxHealth() { return (float) getAttribute(Attributes.MAX_HEALTH).getBaseValue(); }
    public float getHealth() { return health; }
    public void setHealth(float health) { this.health = Math.max(0, Math.min(health, getMaxHealth())); }
    /**
     * Effects just pile up; Minecraft merges effects of the same type.
     */
    public boolean addEffect(MobEffectInstance effect) { return effects.add(effect); }
    /** The incoming-damage event may change the amount; what it leaves is taken off, and at 0 health the entity dies. */
    public boolean hurt(DamageSource source, float amount) {
        if (health <= 0) return false;
        // There is no armor or invulnerability time; only the event can change the amount.
        setHealth(health - NeoForge.EVENT_BUS.post(new LivingIncomingDamageEvent(this, source, amount)).getAmount());
        if (health <= 0) NeoForge.EVENT_BUS.post(new LivingDeathEvent(this, source));
        return true;
    }
}
