// Stand-in for the parent mod's CompoundVJeiRecipeTypes: its JEI recipe types for the specimen jar and chemical tank.
package com.komt.compoundvtweaks.compat.jei;

import mezz.jei.api.recipe.RecipeType;

import net.minecraft.resources.ResourceLocation;

public final class CompoundVJeiRecipeTypes {
    public static final RecipeType<JeiMachineRecipe> SPECIMEN_JAR = new RecipeType<>(
            new ResourceLocation("compound_v_tweaks", "specimen_jar"), JeiMachineRecipe.class);
    public static final RecipeType<JeiMachineRecipe> CHEMICAL_TANK = new RecipeType<>(
            new ResourceLocation("compound_v_tweaks", "chemical_tank"), JeiMachineRecipe.class);
}
