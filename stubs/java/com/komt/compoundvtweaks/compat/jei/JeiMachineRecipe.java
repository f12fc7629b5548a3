// Stand-in for the parent mod's JeiMachineRecipe: a machine recipe as JEI shows it.
package com.komt.compoundvtweaks.compat.jei;

import java.util.List;

import net.minecraft.world.item.ItemStack;

public record JeiMachineRecipe(List<ItemStack> inputs, ItemStack output) {
}
