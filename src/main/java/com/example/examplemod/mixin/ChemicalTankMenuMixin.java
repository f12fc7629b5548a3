package com.example.examplemod.mixin;

import com.example.examplemod.ExtraTankRecipes;
import com.komt.compoundvtweaks.ChemicalTankMenu;

import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Lets the chemical tank menu accept the inputs of our extra recipes. Each injection widens only
 * its own input kind; anything not matched by our recipes behaves exactly as in the parent mod.
 */
@Mixin(value = ChemicalTankMenu.class, remap = false)
public abstract class ChemicalTankMenuMixin {

    /**
     * This only ever forces true; items we do not claim fall through to the original check, so the
     * parent's inputs keep working.
     */
    @Inject(method = "isPrimaryInput", at = @At("HEAD"), cancellable = true)
    private static void extra$isPrimaryInput(ItemStack stack, CallbackInfoReturnable<Boolean> cir) {
        if (ExtraTankRecipes.isPrimary(stack)) {
            cir.setReturnValue(true);
        }
    }

    /**
     * Same rule as the primary check, applied to the second input kind.
     */
    @Inject(method = "isSecondaryInput", at = @At("HEAD"), cancellable = true)
    private static void extra$isSecondaryInput(
            ItemStack stack, CallbackInfoReturnable<Boolean> cir) {
        if (ExtraTankRecipes.isSecondary(stack)) {
            cir.setReturnValue(true);
        }
    }
}
