/*
 * Injects at the head of the specimen jar's canProcess, processRecipe and isSpecimenIngredient to
 * add ExtraSpecimenRecipes. Slots 0 to 3 are read as ingredients and slot 4 as the output.
 * canProcess and processRecipe both pass the same four stacks to find, so they settle on the same
 * recipe. processRecipe then draws each ingredient's count across the slots and places or grows
 * the result.
 */
package com.example.examplemod.mixin;

import com.example.examplemod.ExtraSpecimenRecipes;
import com.komt.compoundvtweaks.SpecimenJarBlockEntity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.ItemStackHandler;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Adds extra recipes to the specimen jar, using its 4 ingredient slots and result slot 4.
 *
 * <p>A result is only output when slot 4 is empty or already holds the same item with room to
 * grow. When no extra recipe matches, the original logic runs unchanged.
 */
@Mixin(value = SpecimenJarBlockEntity.class, remap = false)
public abstract class SpecimenJarMixin {

    @Shadow @Final private ItemStackHandler items;

    /**
     * Stacks are listed in slot order 0 to 3 and handed to find exactly as the handler returns
     * them.
     */
    private List<ItemStack> extra$inputs() {
        List<ItemStack> list = new ArrayList<>(4);
        for (int i = 0; i < 4; i++) {
            list.add(items.getStackInSlot(i));
        }
        return list;
    }

    /**
     * Example: slot 4 holds 60 of the result item with m_41741_ of 64, and the result is 1, so 61
     * fits; at 64 it would need 65 and fails. A different item, or a stack that fails the
     * m_150942_ match, also fails.
     */
    private boolean extra$canOutput(ItemStack result) {
        ItemStack out = items.getStackInSlot(4);
        return out.m_41619_()
                || (ItemStack.m_150942_(out, result)
                        && out.m_41613_() + result.m_41613_() <= out.m_41741_());
    }

    /**
     * Takes from slots in order until the amount is met. For an amount of 3, with 2 in slot 0 and
     * 5 in slot 2, it takes 2, then 1. If the four slots hold fewer, the loop ends with the
     * remainder untaken.
     */
    private void extra$consume(Item item, int amount) {
        int left = amount;
        for (int i = 0; i < 4 && left > 0; i++) {
            ItemStack s = items.getStackInSlot(i);
            if (s.m_150930_(item)) {
                int take = Math.min(left, s.m_41613_());
                items.extractItem(i, take, false);
                left -= take;
            }
        }
    }

    @Inject(method = "canProcess", at = @At("HEAD"), cancellable = true)
    private void extra$canProcess(CallbackInfoReturnable<Boolean> cir) {
        ExtraSpecimenRecipes.Recipe r = ExtraSpecimenRecipes.find(extra$inputs());
        if (r != null) {
            // The result is built fresh from its supplier with a count of 1. When no recipe
            // matches, the original canProcess runs.
            cir.setReturnValue(extra$canOutput(new ItemStack(r.result().get())));
        }
    }

    @Inject(method = "processRecipe", at = @At("HEAD"), cancellable = true)
    private void extra$processRecipe(CallbackInfo ci) {
        ExtraSpecimenRecipes.Recipe r = ExtraSpecimenRecipes.find(extra$inputs());
        if (r == null) {
            return; // not one of our recipes: let the original handle it
        }
        // One stack serves both the room check and the placement, so both use the same count.
        ItemStack result = new ItemStack(r.result().get());
        if (extra$canOutput(result)) {
            for (ExtraSpecimenRecipes.Ingredient ing : r.ingredients()) {
                extra$consume(ing.item().get(), ing.count());
            }
            ItemStack out = items.getStackInSlot(4);
            if (out.m_41619_()) {
                items.setStackInSlot(4, result);
            } else {
                // The grown copy is written back with setStackInSlot, so the change goes through
                // the handler.
                ItemStack grown = out.m_41777_();
                grown.m_41769_(result.m_41613_());
                items.setStackInSlot(4, grown);
            }
        }
        // Cancels even when the output has no room, so the original logic never runs while one of
        // these recipes matches.
        ci.cancel();
    }

    // Accept our recipe ingredients as valid specimen ingredients.
    @Inject(method = "isSpecimenIngredient", at = @At("HEAD"), cancellable = true)
    private static void extra$isSpecimenIngredient(
            ItemStack stack, CallbackInfoReturnable<Boolean> cir) {
        // Only true is forced here; anything else is left to the original check.
        if (ExtraSpecimenRecipes.isIngredient(stack)) {
            cir.setReturnValue(true);
        }
    }
}
