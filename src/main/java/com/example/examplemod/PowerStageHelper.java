package com.example.examplemod;

import blueduck.compound_v.effect.CompoundVEffect;
import blueduck.compound_v.registry.CompoundVEffectMatrix;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Adjusts the stage (amplifier) of Compound V powers by a delta (+1 / -1)
 * (stage = amplifier + 1).
 *
 * No unmanaged (ex: vanilla) effects are touched.
 */
public final class PowerStageHelper {

    /** Fallback max amplifier when the matrix lookup fails or has no entry. */
    public static final int FALLBACK_MAX_AMPLIFIER = 4; // stage 5

    /**
     * fromAmp and toAmp are amplifiers. Display stage is amplifier + 1.
     */
    public record Change(MobEffect effect, int fromAmp, int toAmp) {}

    /**
     * Effect paths that are never touched, even in a managed namespace.
     */
    private static final Set<String> IGNORED_PATHS = Set.of(
            "boostedv", "anti_v_exposure", "v_destabilization", "v_suppression");

    /** True only for effects we are allowed to touch: managed namespace/class. */
    public static boolean isManagedPower(MobEffect effect) {
        if (effect == null) return false;
        ResourceLocation id = ForgeRegistries.MOB_EFFECTS.getKey(effect);
        // path-based exclusion, regardless of namespace
        if (id != null && IGNORED_PATHS.contains(id.m_135815_())) return false;
        if (effect instanceof CompoundVEffect) return true;
        // An effect that is not a CompoundVEffect and has no registry id can never be managed.
        if (id == null) return false;
        String ns = id.m_135827_();
        return "compound_v".equals(ns) || "compound_v_tweaks".equals(ns) || "v1_overcharge".equals(ns);
    }

    /**
     * Max amplifier allowed for this effect, taken from
     * CompoundVEffectMatrix.getMaxLevel. Returns FALLBACK_MAX_AMPLIFIER
     * (=4, stage 5) if the lookup fails or returns a negative value.
     */
    public static int maxAmplifier(MobEffect effect) {
        try {
            // The result is used as a max amplifier, not a stage. Catching Throwable also covers a
            // lookup that fails with an error rather than an exception.
            int max = CompoundVEffectMatrix.getMaxLevel(effect);
            // 0 is kept as a real maximum. Only negative results fall back to 4.
            if (max < 0) return FALLBACK_MAX_AMPLIFIER;
            return max;
        } catch (Throwable t) {
            return FALLBACK_MAX_AMPLIFIER;
        }
    }

    /**
     * Compute the next amplifier for one effect given a delta (+1 up, -1 down),
     * clamped to [0, maxAmplifier]. If the move is impossible (already at
     * min/max), the original amplifier is returned.
     */
    public static int nextAmplifier(MobEffect effect, int current, int delta) {
        int max = maxAmplifier(effect);
        if (delta > 0) {
            // ">=" means an effect already above its max is left alone by an upgrade, not pulled
            // down to the max.
            if (current >= max) return current;       // already at max
            return current + 1;
        } else if (delta < 0) {
            if (current <= 0) return current;         // already at min
            return current - 1;
        }
        // Delta 0 never changes anything, so wouldChange is false and apply returns an empty list.
        return current;
    }

    /** True if applying a +1/-1 step on this entity would actually change at least one power. */
    public static boolean wouldChange(LivingEntity entity, int delta) {
        // This returns on the first managed effect that would move. Unmanaged effects are never
        // counted.
        for (MobEffectInstance inst : entity.m_21220_()) {
            MobEffect effect = inst.m_19544_();
            if (!isManagedPower(effect)) continue;
            int next = nextAmplifier(effect, inst.m_19564_(), delta);
            if (next != inst.m_19564_()) return true;
        }
        return false;
    }

    /**
     * Replace every managed power on the entity with the stage adjusted by
     * `delta`. Powers already at their min/max stay untouched. Returns the
     * list of changes actually applied.
     */
    public static List<Change> apply(LivingEntity entity, int delta) {
        List<Change> changes = new ArrayList<>();
        // Snapshot first, because we remove/add live while iterating.
        List<MobEffectInstance> snapshot = new ArrayList<>(entity.m_21220_());

        for (MobEffectInstance inst : snapshot) {
            MobEffect effect = inst.m_19544_();
            if (!isManagedPower(effect)) continue;

            int from = inst.m_19564_();
            int to = nextAmplifier(effect, from, delta);
            if (to == from) continue; // already at min/max, nothing to do

            // Rebuild an instance with the new amplifier, preserving duration,
            // the original flags and the curative items.
            MobEffectInstance next = new MobEffectInstance(
                    effect,
                    inst.m_19557_(),     // duration
                    to,                    // new amplifier
                    inst.m_19571_(),     // ambient
                    inst.m_19572_(),     // show particles
                    inst.m_19575_());    // show icon
            // The curative items are copied so the new instance does not share the old instance's
            // list.
            next.setCurativeItems(new ArrayList<>(inst.getCurativeItems()));

            // Removing first makes the rebuilt instance replace the old one outright instead of
            // being merged with it.
            entity.m_21195_(effect);
            entity.m_7292_(next);
            // Each effect is recorded once, with the amplifier before and after, so the list lines
            // up with what the player is told.
            changes.add(new Change(effect, from, to));
        }
        return changes;
    }

    /** Human-readable stage index (1-based: stage 1 = amplifier 0). */
    private static String stageLabel(int amplifier) {
        // Example: amplifier 4 gives "stage 5".
        return "stage " + (amplifier + 1);
    }

    public static void notifyPlayer(Player player, int delta, List<Change> changes) {
        // With no changes, delta 0 gets the "decreased" wording because only delta > 0 picks the
        // upgrade text.
        if (changes.isEmpty()) {
            if (delta > 0) {
                player.m_5661_(Component.m_237113_(
                        "No Compound V power could be upgraded (none, or already at / above max).")
                        .m_130940_(ChatFormatting.GRAY), true);
            } else {
                player.m_5661_(Component.m_237113_(
                        "No Compound V power could be decreased (none, or already at min).")
                        .m_130940_(ChatFormatting.GRAY), true);
            }
            return;
        }
        // Any delta that is not positive is shown as a decrease.
        ChatFormatting color = delta > 0 ? ChatFormatting.DARK_PURPLE : ChatFormatting.DARK_RED;
        String verb = delta > 0 ? "Upgraded" : "Decreased";
        MutableComponent msg = Component.m_237113_(verb + " " + changes.size() + " power(s) by 1 stage.")
                .m_130940_(color);
        // The summary uses the same display flag as the hint messages. The per-effect lines below
        // use the other value.
        player.m_5661_(msg, true);
        for (Change c : changes) {
            player.m_5661_(Component.m_237113_(" - ")
                    .m_7220_(c.effect().m_19482_())
                    .m_7220_(Component.m_237113_("  " + stageLabel(c.fromAmp()) + " -> " + stageLabel(c.toAmp()))
                            .m_130940_(ChatFormatting.GRAY)), false);
        }
    }

    public static void playFeedback(Level level, LivingEntity entity, int delta) {
        // On a non-server level this does nothing, so particles and sound come only from the
        // server call.
        if (level instanceof ServerLevel serverLevel) {
            double x = entity.m_20185_();
            double y = entity.m_20186_();
            double z = entity.m_20189_();
            if (delta > 0) {
                serverLevel.m_8767_(ParticleTypes.f_123748_,
                        x, y + entity.m_20206_(), z, 10, 0.3, 0.3, 0.3, 0.1);
                serverLevel.m_6263_(null, x, y, z,
                        SoundEvents.f_12551_, SoundSource.PLAYERS, 1.0F, 1.0F);
            } else {
                serverLevel.m_8767_(ParticleTypes.f_123762_,
                        x, y + entity.m_20206_() * 0.5, z, 20, 0.3, 0.5, 0.3, 0.05);
                serverLevel.m_8767_(ParticleTypes.f_123765_,
                        x, y + 1.0, z, 5, 0.2, 0.3, 0.2, 0.02);
                serverLevel.m_6263_(null, x, y, z,
                        SoundEvents.f_11738_, SoundSource.PLAYERS, 1.0F, 0.8F);
            }
        }
    }

    public static ItemStack consume(ItemStack stack, LivingEntity user) {
        // Players with this ability flag keep the item. Otherwise one is removed and the same, now
        // mutated, stack is returned.
        if (user instanceof Player player && player.m_150110_().f_35937_) return stack;
        stack.m_41774_(1);
        return stack;
    }

    private PowerStageHelper() {}
}
