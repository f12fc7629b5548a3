/*
 * Defines a drinkable item that asks PowerStageHelper whether delta would change the user's stage,
 * first when use starts and again when it finishes. If nothing would change, players only get a
 * notice with an empty change list. Otherwise the server applies the change, notifies players and,
 * only when the returned change list is non-empty, plays feedback and consumes the stack. The sign
 * of delta picks the sounds, and the glint flag and the colored description drive rendering and
 * the tooltip.
 */
package com.example.examplemod;

import java.util.Collections;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUtils;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

/**
 * A drinkable item that changes the drinker's power stage by {@code delta} through
 * {@link PowerStageHelper}.
 *
 * <p>{@code delta > 0} raises the stage; {@code delta <= 0} lowers it. The item is only consumed
 * when the change actually applied something.
 */
public class PowerStageItem extends Item {
    /**
     * Passed unchanged to every PowerStageHelper call; only its sign is read locally, to choose
     * sounds.
     */
    private final int delta;
    /**
     * Built once in the constructor from the given string and color, so every tooltip adds this
     * same component.
     */
    private final Component description;
    private final boolean enchantedGlint;

    public PowerStageItem(Properties properties, int delta, ChatFormatting descColor,
            String description) {
        // Delegates with enchantedGlint false, so these items show a glint only if super.m_5812_
        // gives one.
        this(properties, delta, descColor, description, false);
    }

    public PowerStageItem(Properties properties, int delta, ChatFormatting descColor,
            String description, boolean enchantedGlint) {
        super(properties);
        this.delta = delta;
        this.description = Component.m_237113_(description).m_130940_(descColor);
        this.enchantedGlint = enchantedGlint;
    }

    public int getDelta() {
        return delta;
    }

    @Override
    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.DRINK;
    }

    @Override
    public int m_8105_(ItemStack stack) {
        return 32;
    }

    @Override
    public SoundEvent m_6023_() {
        // A zero delta counts as lowering here, so it gets the second sound, the same choice
        // m_6061_ makes below.
        return delta > 0 ? SoundEvents.f_12551_ : SoundEvents.f_11970_;
    }

    @Override
    public SoundEvent m_6061_() {
        return delta > 0 ? SoundEvents.f_12551_ : SoundEvents.f_11970_;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // When wouldChange is false, the holder comes from m_19100_ and ItemUtils.m_150959_ is
        // never reached; the notice is sent only while level.f_46443_ is false.
        if (!PowerStageHelper.wouldChange(player, delta)) {
            if (!level.f_46443_) {
                PowerStageHelper.notifyPlayer(player, delta, Collections.emptyList());
            }
            return InteractionResultHolder.m_19100_(stack);
        }
        return ItemUtils.m_150959_(level, player, hand);
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        if (!level.f_46443_) {
            // The stage may differ from when drinking began, so wouldChange is asked again before
            // apply runs.
            if (!PowerStageHelper.wouldChange(entity, delta)) {
                // Nothing would change: only notify, without applying or consuming.
                if (entity instanceof Player player) {
                    PowerStageHelper.notifyPlayer(player, delta, Collections.emptyList());
                }
                return stack;
            }
            List<PowerStageHelper.Change> changes = PowerStageHelper.apply(entity, delta);
            // Players are told even when apply returns an empty list; other living entities get no
            // notice.
            if (entity instanceof Player player) {
                PowerStageHelper.notifyPlayer(player, delta, changes);
            }
            // An empty change list leaves the stack as it was, with no feedback and nothing
            // consumed.
            if (!changes.isEmpty()) {
                PowerStageHelper.playFeedback(level, entity, delta);
                return PowerStageHelper.consume(stack, entity);
            }
        }
        // Reached while level.f_46443_ is true, or after an empty change list, and returns the
        // stack as passed.
        return stack;
    }

    @Override
    public boolean m_5812_(ItemStack stack) {
        return enchantedGlint || super.m_5812_(stack);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        // Added before the super call, so the description comes ahead of any lines super adds.
        tooltip.add(description);
        super.m_7373_(stack, level, tooltip, flag);
    }
}
