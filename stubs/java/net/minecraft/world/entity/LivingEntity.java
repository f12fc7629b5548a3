// Stand-in for Minecraft 1.20.1's LivingEntity: an entity holding its active effects, one per effect.
package net.minecraft.world.entity;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
    private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();

    public LivingEntity(Level level) {
        super(level);
    }

    /** The active effects. */
    public Collection<MobEffectInstance> m_21220_() {
        return effects.values();
    }

    /** Removes an effect. */
    public boolean m_21195_(MobEffect effect) {
        return effects.remove(effect) != null;
    }

    /** Adds an effect, replacing one of the same effect. */
    public boolean m_7292_(MobEffectInstance instance) {
        // Replaces outright; the game merges into an active one.
        effects.put(instance.m_19544_(), instance);
        return true;
    }
}
