package com.example.examplemod;

import blueduck.compound_v.registry.ItemReg;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.jetbrains.annotations.Nullable;

/**
 * The 6 Chemical Tank mixing recipes (primary + secondary -> result).
 * Values resolve VTweaks items lazily via Supplier so this class can be
 * referenced during ITEMS / static initialization.
 *
 * Recipes:
 *  - UNSTABLE_TEMP_V_SERUM     = STABILIZED_SLURRY + TEMP_V_RESIDUE
 *  - UNSTABLE_V1_SERUM         = STABILIZED_SLURRY + V1_RESIDUE
 *  - TEMP_V                    = UNSTABLE_TEMP_V_SERUM + MAGMA_CREAM
 *  - V1                        = UNSTABLE_V1_SERUM + NETHER_STAR
 *  - POWER_DECREASER           = PROTEIN_SLURRY + V_RUBISH
 *  - POWER_AMPLIFIER           = STABILIZED_SLURRY + V_AMPLIFIER_ESSENCE
 */
public final class ExtraTankRecipes {

    /**
     * Order-sensitive: a recipe matches only with its primary in the first slot, so swapping the
     * two stacks gives no match.
     */
    public record Recipe(Supplier<Item> primary, Supplier<Item> secondary, Supplier<Item> result) {
        boolean matches(ItemStack primaryStack, ItemStack secondaryStack) {
            Item primaryItem = primary.get();
            Item secondaryItem = secondary.get();
            // Same sentinel guard as the specimen recipes. An unresolved supplier never makes a
            // recipe match.
            if (primaryItem == Items.f_41852_ || secondaryItem == Items.f_41852_) {
                return false;
            }
            return primaryStack.m_150930_(primaryItem) && secondaryStack.m_150930_(secondaryItem);
        }
    }

    // ========== VTWEAKS ITEMS ==========
    private static final Supplier<Item> STABILIZED_SLURRY =
            com.komt.compoundvtweaks.ModItems.STABILIZED_SLURRY::get;

    /**
     * A method reference reads the RegistryObject field now and defers only get(). The registry
     * object must therefore exist when this class initializes.
     */
    private static final Supplier<Item> PROTEIN_SLURRY =
            com.komt.compoundvtweaks.ModItems.PROTEIN_SLURRY::get;

    // ========== BASE COMPOUND V ITEMS ==========
    private static final Supplier<Item> TEMP_V = () -> ItemReg.TEMP_V.get();
    /**
     * A lambda defers even the field read until the first get().
     */
    private static final Supplier<Item> V1 = () -> ItemReg.V1.get();

    // ========== RECIPES COMBINÉES ==========
    public static final List<Recipe> RECIPES = List.of(
            new Recipe(
                STABILIZED_SLURRY,
                ModItems.TEMP_V_RESIDUE::get,
                ModItems.UNSTABLE_TEMP_V_SERUM::get
            ),
            new Recipe(
                STABILIZED_SLURRY,
                ModItems.V1_RESIDUE::get,
                ModItems.UNSTABLE_V1_SERUM::get
            ),
            new Recipe(
                ModItems.UNSTABLE_TEMP_V_SERUM::get,
                () -> Items.f_42542_, // MAGMA_CREAM
                TEMP_V
            ),
            new Recipe(
                ModItems.UNSTABLE_V1_SERUM::get,
                () -> Items.f_42686_, // NETHER_STAR
                V1
            ),

            // V_RUBISH + PROTEIN_SLURRY = POWER_DECREASER
            new Recipe(
                PROTEIN_SLURRY,
                ModItems.V_RUBISH::get,
                ModItems.POWER_DECREASER::get
            ),
            // V_AMPLIFIER_ESSENCE + STABILIZED_SLURRY = POWER_AMPLIFIER
            new Recipe(
                STABILIZED_SLURRY,
                ModItems.V_AMPLIFIER_ESSENCE::get,
                ModItems.POWER_AMPLIFIER::get
            )
    );

    /** Returns the result of a VTweaks recipe for this pair, or null. */
    @Nullable
    public static ItemStack result(ItemStack primary, ItemStack secondary) {
        for (Recipe r : RECIPES) {
            if (r.matches(primary, secondary)) {
                // The result is a fresh stack of count 1 on every call. STABILIZED_SLURRY is primary
                // in three recipes, so only the secondary tells them apart.
                return new ItemStack(r.result().get());
            }
        }
        return null;
    }

    /** True if this stack is the primary ingredient of some VTweaks recipe. */
    public static boolean isPrimary(ItemStack stack) {
        if (stack.m_41619_()) return false;
        for (Recipe r : RECIPES) {
            // This checks the primary alone. It is true for slurry even if no valid secondary is
            // present.
            if (stack.m_150930_(r.primary().get())) return true;
        }
        return false;
    }

    /** True if this stack is the secondary ingredient of some VTweaks recipe. */
    public static boolean isSecondary(ItemStack stack) {
        if (stack.m_41619_()) return false;
        for (Recipe r : RECIPES) {
            if (stack.m_150930_(r.secondary().get())) return true;
        }
        return false;
    }

    private ExtraTankRecipes() {}
}
