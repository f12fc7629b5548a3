/*
 * Widens isItemValid on the tank block entity's nested handler class. Slot 0 accepts stacks that
 * ExtraTankRecipes.isPrimary approves, and slot 1 accepts those that isSecondary approves.
 */
package com.example.examplemod.mixin;

import com.example.examplemod.ExtraTankRecipes;

import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** Lets the tank's own item handler accept our recipe inputs in slots 0 and 1. */
@Mixin(
        targets = "com.komt.compoundvtweaks.ChemicalTankBlockEntity$1",
        remap = false)
public abstract class ChemicalTankStackHandlerMixin {

    @Inject(method = "isItemValid", at = @At("HEAD"), cancellable = true)
    private void extra$isItemValid(
            int slot, ItemStack stack, CallbackInfoReturnable<Boolean> cir) {
        // Only true is ever forced. A rejected stack, or any slot other than 0 or 1, falls through
        // to the original check.
        if ((slot == 0 && ExtraTankRecipes.isPrimary(stack))
                || (slot == 1 && ExtraTankRecipes.isSecondary(stack))) {
            cir.setReturnValue(true);
        }
    }
}
