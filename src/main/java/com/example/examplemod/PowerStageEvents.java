package com.example.examplemod;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Right-clicking a LIVING entity (mob) with one of the two power stage items
 * changes the stage of all of its Compound V powers by 1.
 *
 * - Decreaser : downgrade by 1 (stage 5 -> 4, etc.)
 * - Amplifier  : upgrade by 1 (stage 4 -> 5, etc.)
 * All other entity interactions (e.g. milking a cow) are left untouched.
 */
@Mod.EventBusSubscriber(modid = "vtweaks_extra")
public class PowerStageEvents {

    /**
     * The class-level subscriber registers the class itself, so handlers must be static.
     */
    @SubscribeEvent
    public static void onEntityInteract(PlayerInteractEvent.EntityInteract event) {
        Entity target = event.getTarget();
        if (!(target instanceof LivingEntity mob)) return;
        // Only non-player living entities are affected.
        if (mob instanceof Player) return; // we only mess with non-player mobs

        ItemStack stack = event.getItemStack();
        // Interactions with any other item return without cancelling, so normal entity
        // interactions still run.
        if (!(stack.m_41720_() instanceof PowerStageItem item)) return;

        Player player = event.getEntity();
        int delta = item.getDelta();

        // If the mob has no power that would actually change (unmanaged, or
        // every matching power already at the min/max cap), do nothing: no
        // item consumed, the interaction is cancelled with a hint.
        if (!PowerStageHelper.wouldChange(mob, delta)) {
            // The hint is sent server side only, while cancelling happens on both sides so neither
            // side runs another interaction.
            if (!event.getLevel().f_46443_) {
                player.m_5661_(
                        Component.m_237113_("This mob has no compatible power to change.")
                                .m_130940_(ChatFormatting.GRAY),
                        true);
            }
            // Cancelling here does not set a success result, and nothing is consumed.
            event.setCanceled(true);
            return;
        }

        // Effects change only on the server. The client still reaches the cancel below.
        if (!event.getLevel().f_46443_) {
            List<PowerStageHelper.Change> changes = PowerStageHelper.apply(mob, delta);
            PowerStageHelper.notifyPlayer(player, delta, changes);
            // Only give feedback and consume the item when something changed.
            if (!changes.isEmpty()) {
                PowerStageHelper.playFeedback(event.getLevel(), mob, delta);
                PowerStageHelper.consume(stack, player);
            }
        }

        event.setCanceled(true);
        // SUCCESS is reported on both sides, whether or not the server changed anything.
        event.setCancellationResult(InteractionResult.SUCCESS);
    }
}
