package com.example.examplemod.mixin;

import com.example.examplemod.ExtraTankRecipes;
import com.komt.compoundvtweaks.ChemicalTankBlockEntity;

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
 * Adds extra two-input recipes to the chemical tank: slots 0 and 1 are the inputs, slot 2 the
 * output. Matching pairs consume one of each input; anything else is left to the original logic.
 */
@Mixin(value = ChemicalTankBlockEntity.class, remap = false)
public abstract class ChemicalTankBlockEntityMixin {

    @Shadow @Final private ItemStackHandler items;

    @Inject(method = "canProcess", at = @At("HEAD"), cancellable = true)
    private void extra$canProcess(CallbackInfoReturnable<Boolean> cir) {
        // Slot 0 is the primary input, slot 1 the secondary and slot 2 the output; a null result
        // means the pair is not ours.
        ItemStack out = ExtraTankRecipes.result(items.getStackInSlot(0), items.getStackInSlot(1));
        if (out != null) {
            // Our pair can run only when the output slot is fully empty, so a result never stacks
            // onto an existing output.
            cir.setReturnValue(items.getStackInSlot(2).m_41619_());
        }
    }

    @Inject(method = "processRecipe", at = @At("HEAD"), cancellable = true)
    private void extra$processRecipe(CallbackInfo ci) {
        ItemStack out = ExtraTankRecipes.result(items.getStackInSlot(0), items.getStackInSlot(1));
        if (out == null) {
            return; // not one of our pairs: let the parent handle its own recipes
        }
        // With a full output slot nothing is consumed, yet the call is still cancelled so the
        // original logic never sees our pair.
        if (items.getStackInSlot(2).m_41619_()) {
            items.extractItem(0, 1, false);
            items.extractItem(1, 1, false);
            items.setStackInSlot(2, out);
        }
        ci.cancel(); // our pair is handled here; skip the original logic
    }
}
