/*
 * Calls the plugin's registerRecipes with a recording registration that keeps each list under its
 * recipe type, then checks the counts and two rendered recipes. Start.load() runs once in the
 * static initialiser, before the test.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.example.examplemod.jei.VtweaksExtraJeiPlugin;
import com.komt.compoundvtweaks.compat.jei.CompoundVJeiRecipeTypes;
import com.komt.compoundvtweaks.compat.jei.JeiMachineRecipe;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.registration.IRecipeRegistration;

import org.junit.jupiter.api.Test;

import stubs.Start;

/** Job 10: the JEI plugin hands the specimen jar and chemical tank recipes to JEI. */
class JeiPluginTest {
    static {
        Start.load();
    }

    @Test
    void thePluginRegistersOurRecipesInTheParentModsRecipeTypes() {
        Map<RecipeType<?>, List<?>> registered = new LinkedHashMap<>();
        // A second addRecipes call for the same type would replace the earlier list, so the counts
        // below hold only if each type is handed over in one call.
        new VtweaksExtraJeiPlugin().registerRecipes(new IRecipeRegistration() {
            @Override
            public <T> void addRecipes(RecipeType<T> type, List<T> recipes) {
                registered.put(type, recipes);
            }
        });
        List<?> specimen = registered.get(CompoundVJeiRecipeTypes.SPECIMEN_JAR);
        List<?> tank = registered.get(CompoundVJeiRecipeTypes.CHEMICAL_TANK);
        // Both sizes are compared as one pair, so a failure reports the specimen and tank counts
        // together.
        assertEquals(List.of(4, 6), List.of(specimen.size(), tank.size()));
        assertEquals("JeiMachineRecipe[inputs=[1 minecraft:f_42436_, 2 minecraft:f_42730_, 1 minecraft:f_42415_, "
                + "1 minecraft:f_42584_], output=1 vtweaks_extra:v_amplifier_essence]", specimen.get(3).toString());
        // The cast holds because CHEMICAL_TANK is typed to JeiMachineRecipe. Index 2 must turn the
        // unstable temp serum plus one other item into compound_v:temp_v.
        JeiMachineRecipe temporaryV = (JeiMachineRecipe) tank.get(2);
        assertEquals("[1 vtweaks_extra:unstable_temp_v_serum, 1 minecraft:f_42542_] -> 1 compound_v:temp_v",
                temporaryV.inputs() + " -> " + temporaryV.output());
    }
}
