/*
 * Exercises the power items along two paths. drink() makes the game's use-then-finish calls on the
 * held item, and interact() posts an entity-interact event to a fresh bus that carries
 * PowerStageEvents. The static block loads the game and sets matrix maxima of 2 for test_power and
 * 0 for no_stage. POWER and VANILLA are then registered so that each has an id. Outcomes are read
 * back from the effects, chat messages, held stack and the particle and sound records of the
 * level.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import blueduck.compound_v.effect.CompoundVEffect;
import blueduck.compound_v.registry.CompoundVEffectMatrix;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.Test;

import stubs.Start;

/** Jobs 4 to 6: drinking a power item, using it on a mob, and the power rules under both. */
class PowerStageTest {
    static {
        Start.load();
        // This block precedes the static fields in textual order, so Start.load() has run before
        // effect() registers POWER and VANILLA.
        CompoundVEffectMatrix.MAX_LEVELS.put("compound_v:test_power", 2);
        // A stored max of 0 is kept apart from a missing entry, which the matrix reports as -1.
        CompoundVEffectMatrix.MAX_LEVELS.put("compound_v:no_stage", 0);
    }

    private static final MobEffect POWER = effect("compound_v:test_power", new MobEffect());
    private static final MobEffect VANILLA = effect("minecraft:speed", new MobEffect());

    /**
     * Registers under the parsed id and returns the same instance, so the fields and amplifier()
     * can compare by identity.
     */
    private static MobEffect effect(String id, MobEffect effect) {
        ForgeRegistries.MOB_EFFECTS.register(ResourceLocation.m_135820_(id), effect);
        return effect;
    }

    /**
     * A fresh player holds one of the item, with POWER at the given amplifier and VANILLA at 0,
     * both with duration 600 and the same flags.
     */
    private static Player player(Level level, RegistryObject<Item> item, int power) {
        Player player = new Player(level);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(item.get()));
        player.m_7292_(new MobEffectInstance(POWER, 600, power, false, true, true));
        player.m_7292_(new MobEffectInstance(VANILLA, 600, 0, false, true, true));
        return player;
    }

    private static int amplifier(LivingEntity entity, MobEffect effect) {
        // Matches by identity, not equality. orElseThrow turns a missing effect into a test
        // failure instead of a silent default.
        return entity.m_21220_().stream().filter(e -> e.m_19544_() == effect).findFirst().orElseThrow().m_19564_();
    }

    private static List<String> messages(Player player) {
        List<String> texts = new ArrayList<>();
        player.messages.forEach(message -> texts.add(message.toString()));
        return texts;
    }

    /** Uses the item in hand and, where the use starts, finishes it as the game does. */
    private static InteractionResult drink(Level level, Player player) {
        ItemStack stack = player.m_21120_(InteractionHand.MAIN_HAND);
        InteractionResult result = stack.m_41720_().m_7203_(level, player, InteractionHand.MAIN_HAND).result();
        // Only CONSUME goes on to m_5922_, so a FAIL never reaches it; the second test calls it by
        // hand for that case.
        if (result == InteractionResult.CONSUME) stack.m_41720_().m_5922_(stack, level, player);
        return result;
    }

    private static PlayerInteractEvent.EntityInteract interact(Player player, Entity target) {
        // A new bus on each call, with only PowerStageEvents' static handlers registered, so no
        // listener is shared between calls.
        IEventBus gameBus = new EventBus();
        gameBus.register(PowerStageEvents.class);
        PlayerInteractEvent.EntityInteract event =
                new PlayerInteractEvent.EntityInteract(player, InteractionHand.MAIN_HAND, target);
        gameBus.post(event);
        return event;
    }

    @Test
    void drinkingMovesEachManagedPowerOneStage() {
        ServerLevel level = new ServerLevel();
        Player player = player(level, ModItems.POWER_AMPLIFIER, 1);
        assertEquals(InteractionResult.CONSUME, drink(level, player));
        // POWER goes from 1 up to the max of 2. VANILLA stays at 0 because it is not a managed
        // power.
        assertEquals(2, amplifier(player, POWER));
        assertEquals(0, amplifier(player, VANILLA));
        assertTrue(player.m_21120_(InteractionHand.MAIN_HAND).m_41619_());
        // The message shows each amplifier one higher as a stage: amplifier 1 -> 2 reads as stage
        // 2 -> stage 3.
        assertEquals(List.of("Upgraded 1 power(s) by 1 stage.", " - compound_v:test_power  stage 2 -> stage 3"),
                messages(player));
        assertEquals(1, level.particles.size());
        assertEquals(1, level.sounds.size());

        // Two decreasers: one is used, so both the stack and POWER go from 2 to 1.
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ModItems.POWER_DECREASER.get(), 2));
        drink(level, player);
        assertEquals(1, amplifier(player, POWER));
        assertEquals(1, player.m_21120_(InteractionHand.MAIN_HAND).m_41613_());
        // The decreaser drink adds two particle records, taking the count from 1 to 3.
        assertEquals(3, level.particles.size());
    }

    @Test
    void drinkingWithNothingToChangeFailsAndUsesNothing() {
        ServerLevel level = new ServerLevel();
        Player player = player(level, ModItems.POWER_AMPLIFIER, 2);
        // At 2, POWER is already at its max, so nothing can rise and the use fails at once.
        assertEquals(InteractionResult.FAIL, drink(level, player));
        // Checked again when the drink ends.
        ItemStack stack = player.m_21120_(InteractionHand.MAIN_HAND);
        stack.m_41720_().m_5922_(stack, level, player);
        // The forced finish also uses nothing and sends the same hint a second time.
        assertEquals(1, stack.m_41613_());
        assertEquals(2, amplifier(player, POWER));
        assertEquals(List.of(
                "No Compound V power could be upgraded (none, or already at / above max).",
                "No Compound V power could be upgraded (none, or already at / above max)."), messages(player));
        assertTrue(level.sounds.isEmpty());
    }

    @Test
    void anInstabuildPlayerKeepsTheItemAndTheClientChangesNothing() {
        ServerLevel level = new ServerLevel();
        Player builder = player(level, ModItems.POWER_DECREASER, 1);
        // With this flag set, POWER still drops from 1 to 0, but the stack keeps its count of 1.
        builder.m_150110_().f_35937_ = true;
        drink(level, builder);
        assertEquals(0, amplifier(builder, POWER));
        assertEquals(1, builder.m_21120_(InteractionHand.MAIN_HAND).m_41613_());

        // In this Level(true) the use still reports CONSUME, but POWER, the stack and the messages
        // are all left unchanged.
        Level client = new Level(true);
        Player player = player(client, ModItems.POWER_DECREASER, 1);
        assertEquals(InteractionResult.CONSUME, drink(client, player));
        assertEquals(1, amplifier(player, POWER));
        assertEquals(1, player.m_21120_(InteractionHand.MAIN_HAND).m_41613_());
        assertTrue(player.messages.isEmpty());
    }

    @Test
    void usingAPowerItemOnAMobChangesItsPowers() {
        ServerLevel level = new ServerLevel();
        // The player holds a decreaser and has POWER 0, while the mob has POWER 1; the mob's POWER
        // is the one that drops to 0.
        Player player = player(level, ModItems.POWER_DECREASER, 0);
        LivingEntity mob = new LivingEntity(level);
        mob.m_7292_(new MobEffectInstance(POWER, 600, 1, false, true, true));
        PlayerInteractEvent.EntityInteract event = interact(player, mob);
        assertTrue(event.isCanceled());
        // A handled use cancels the event and reports SUCCESS as its result.
        assertEquals(InteractionResult.SUCCESS, event.getCancellationResult());
        assertEquals(0, amplifier(mob, POWER));
        assertTrue(player.m_21120_(InteractionHand.MAIN_HAND).m_41619_());
        assertEquals("Decreased 1 power(s) by 1 stage.", messages(player).get(0));
        // This single decrease on a mob adds two particle records.
        assertEquals(2, level.particles.size());
    }

    @Test
    void otherInteractionsAreLeftAloneAndAMobWithNothingToChangeGetsAHint() {
        ServerLevel level = new ServerLevel();
        Player player = player(level, ModItems.POWER_AMPLIFIER, 0);
        // A player target, a plain Entity and a non-power item in hand each leave the event
        // uncancelled.
        assertFalse(interact(player, player(level, ModItems.POWER_AMPLIFIER, 0)).isCanceled());
        assertFalse(interact(player, new Entity(level)).isCanceled());
        LivingEntity mob = new LivingEntity(level);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42501_));
        assertFalse(interact(player, mob).isCanceled());

        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ModItems.POWER_AMPLIFIER.get()));
        // The mob has no effects, so the event is cancelled with PASS, the item is kept and one
        // hint is sent.
        PlayerInteractEvent.EntityInteract event = interact(player, mob);
        assertTrue(event.isCanceled());
        assertEquals(InteractionResult.PASS, event.getCancellationResult());
        assertEquals(1, player.m_21120_(InteractionHand.MAIN_HAND).m_41613_());
        assertEquals(List.of("This mob has no compatible power to change."), messages(player));
    }

    @Test
    void managedPowersAreCompoundVEffectsOrInTheThreeNamespacesButNeverTheIgnoredPaths() {
        // Any CompoundVEffect counts, and so does an id under compound_v_tweaks or v1_overcharge.
        // compound_v is the third namespace: POWER, a plain MobEffect there, is changed by
        // drinking.
        assertTrue(PowerStageHelper.isManagedPower(new CompoundVEffect()));
        assertTrue(PowerStageHelper.isManagedPower(effect("compound_v_tweaks:a", new MobEffect())));
        assertTrue(PowerStageHelper.isManagedPower(effect("v1_overcharge:a", new MobEffect())));
        assertFalse(PowerStageHelper.isManagedPower(VANILLA));
        // A MobEffect that was never registered has no id, and it is not managed.
        assertFalse(PowerStageHelper.isManagedPower(new MobEffect()));
        // These four compound_v paths are excluded even for CompoundVEffect instances.
        for (String path : List.of("boostedv", "anti_v_exposure", "v_destabilization", "v_suppression")) {
            assertFalse(PowerStageHelper.isManagedPower(effect("compound_v:" + path, new CompoundVEffect())), path);
        }
    }

    @Test
    void theMaxComesFromTheMatrixWith4WhenItIsNegativeOrFailsAndStagesStayWithin0AndMax() {
        assertEquals(2, PowerStageHelper.maxAmplifier(POWER));
        assertEquals(0, PowerStageHelper.maxAmplifier(effect("compound_v:no_stage", new MobEffect())));
        // The matrix gives -1 for an unknown id, which falls back to 4. An unregistered
        // CompoundVEffect makes the lookup fail and also gets 4.
        assertEquals(4, PowerStageHelper.maxAmplifier(effect("compound_v:unknown", new MobEffect())));
        assertEquals(4, PowerStageHelper.maxAmplifier(new CompoundVEffect()));

        // A step that would leave 0..max is refused and keeps the current value, rather than
        // clamping it. For example, 2+1 stays at the max of 2, 3+1 stays 3 even above the max, and
        // 0-1 stays 0.
        assertEquals(2, PowerStageHelper.nextAmplifier(POWER, 2, 1));
        assertEquals(3, PowerStageHelper.nextAmplifier(POWER, 3, 1));
        assertEquals(0, PowerStageHelper.nextAmplifier(POWER, 0, -1));
        assertEquals(1, PowerStageHelper.nextAmplifier(POWER, 1, 0));
    }

    @Test
    void theRebuiltEffectKeepsDurationFlagsAndACopyOfItsCurativeItems() {
        LivingEntity mob = new LivingEntity(new ServerLevel());
        // Duration 1234, flags true, false and true, and one curative item; apply(mob, 1) must
        // carry these over while raising the amplifier from 0 to 1.
        MobEffectInstance before = new MobEffectInstance(POWER, 1234, 0, true, false, true);
        before.getCurativeItems().add(new ItemStack(Items.f_42501_));
        mob.m_7292_(before);
        PowerStageHelper.apply(mob, 1);
        MobEffectInstance after = mob.m_21220_().iterator().next();
        assertEquals(List.of(1234, 1), List.of(after.m_19557_(), after.m_19564_()));
        assertEquals(List.of(true, false, true), List.of(after.m_19571_(), after.m_19572_(), after.m_19575_()));
        assertEquals(before.getCurativeItems(), after.getCurativeItems());
        // The lists are equal in content but are different objects, so changing one instance's
        // curative items cannot alter the other's.
        assertNotSame(before.getCurativeItems(), after.getCurativeItems());
    }
}
