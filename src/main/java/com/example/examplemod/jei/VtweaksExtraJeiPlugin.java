/*
 * Registers JEI entries for the extra specimen jar and chemical tank recipes, reading each
 * recipe's item suppliers once at registration time. A recipe is dropped whenever a supplier
 * yields Items.f_41852_. The two lists are built independently and handed to the parent mod's two
 * recipe types. Nothing here changes how the machines run.
 */
package com.example.examplemod.jei;

import com.example.examplemod.ExtraSpecimenRecipes;
import com.example.examplemod.ExtraTankRecipes;
import com.komt.compoundvtweaks.compat.jei.CompoundVJeiRecipeTypes;
import com.komt.compoundvtweaks.compat.jei.JeiMachineRecipe;

import java.util.ArrayList;
import java.util.List;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

@JeiPlugin
public class VtweaksExtraJeiPlugin implements IModPlugin {
    /**
     * Fixed identifier that getPluginUid returns on every call.
     */
    private static final ResourceLocation UID =
            ResourceLocation.m_135820_("vtweaks_extra:jei_plugin");

    @Override
    public ResourceLocation getPluginUid() {
        return UID;
    }

    @Override
    public void registerRecipes(IRecipeRegistration registration) {
        // Specimen jar: skip recipes whose result or any ingredient is missing, so JEI only
        // shows recipes that can actually run.
        List<JeiMachineRecipe> specimen = new ArrayList<>();
        for (ExtraSpecimenRecipes.Recipe r : ExtraSpecimenRecipes.RECIPES) {
            Item result = r.result().get();
            if (result == Items.f_41852_) {
                continue;
            }
            // Inputs are kept in the recipe's ingredient order, and each ingredient's count is
            // carried into its stack.
            List<ItemStack> inputs = new ArrayList<>();
            // Cleared by the inner loop so that its break drops the whole recipe rather than just
            // one ingredient.
            boolean ok = true;
            for (ExtraSpecimenRecipes.Ingredient ing : r.ingredients()) {
                Item item = ing.item().get();
                if (item == Items.f_41852_) {
                    ok = false;
                    break;
                }
                inputs.add(new ItemStack(item, ing.count()));
            }
            if (ok) {
                // The shown result is always a single item, because no count is passed to
                // ItemStack.
                specimen.add(new JeiMachineRecipe(inputs, new ItemStack(result)));
            }
        }
        // Called even when the list is empty, in which case JEI gets no specimen entries.
        registration.addRecipes(CompoundVJeiRecipeTypes.SPECIMEN_JAR, specimen);

        // Chemical tank: skip recipes with any missing item.
        List<JeiMachineRecipe> tank = new ArrayList<>();
        for (ExtraTankRecipes.Recipe r : ExtraTankRecipes.RECIPES) {
            Item primary = r.primary().get();
            Item secondary = r.secondary().get();
            Item result = r.result().get();
            if (primary == Items.f_41852_
                    || secondary == Items.f_41852_
                    || result == Items.f_41852_) {
                continue;
            }
            // Inputs are listed primary first, then secondary, one of each, matching the
            // one-per-slot use of the tank recipes.
            tank.add(new JeiMachineRecipe(List.of(new ItemStack(primary), new ItemStack(secondary)),
                    new ItemStack(result)));
        }
        registration.addRecipes(CompoundVJeiRecipeTypes.CHEMICAL_TANK, tank);
    }
}
