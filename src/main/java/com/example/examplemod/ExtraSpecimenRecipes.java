package com.example.examplemod;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.jetbrains.annotations.Nullable;

/**
 * The 4 extra specimen recipes, matched by their set of distinct ingredient
 * items (order-independent), each needing at least its count. Values are
 * resolved via Supplier so ModItems can be referenced statically during its init.
 */
public final class ExtraSpecimenRecipes {

    /**
     * count is a minimum. Any larger amount of that item still satisfies the ingredient.
     */
    public record Ingredient(Supplier<Item> item, int count) {}
    public record Recipe(List<Ingredient> ingredients, Supplier<Item> result) {
        /** Match: same set of distinct items, each with at least the required count. */
        boolean matches(Map<Item, Integer> counts) {
            // Equal size plus every ingredient present means the distinct item sets must be
            // identical. For example, a recipe's four items plus one stray item gives 5 keys
            // against 4 ingredients, so there is no match.
            if (counts.size() != ingredients.size()) return false;
            for (Ingredient ing : ingredients) {
                Item key = ing.item().get();
                // An ingredient that resolves to this sentinel item never matches, so an
                // unresolved supplier cannot count as satisfied.
                if (key == Items.f_41852_) return false;
                if (counts.getOrDefault(key, 0) < ing.count()) return false;
            }
            return true;
        }
    }

    /**
     * find returns the first match. Because matching needs an identical item set, order only
     * matters if two recipes share the same set. Items may repeat across recipes, as f_42451_ does
     * here.
     */
    public static final List<Recipe> RECIPES = List.of(
            // -> Temporary V Residue
            new Recipe(List.of(
                    new Ingredient(() -> Items.f_42501_, 4),
                    new Ingredient(() -> Items.f_42451_, 2),
                    new Ingredient(() -> Items.f_42403_, 2),
                    new Ingredient(() -> Items.f_42591_, 1)
            ), ModItems.TEMP_V_RESIDUE::get),
            // -> V1 Residue
            new Recipe(List.of(
                    new Ingredient(() -> Items.f_42735_, 2),
                    new Ingredient(() -> Items.f_42437_, 2),
                    new Ingredient(() -> Items.f_42418_, 1),
                    new Ingredient(() -> Items.f_42586_, 4)
            ), ModItems.V1_RESIDUE::get),
            // -> V Rubish
            new Recipe(List.of(
                    new Ingredient(() -> Items.f_42451_, 2),
                    new Ingredient(() -> Items.f_42592_, 1),
                    new Ingredient(() -> Items.f_42583_, 2),
                    new Ingredient(() -> Items.f_42410_, 1)
            ), ModItems.V_RUBISH::get),
            // -> V Amplifier Essence
            new Recipe(List.of(
                    new Ingredient(() -> Items.f_42436_, 1),
                    new Ingredient(() -> Items.f_42730_, 2),
                    new Ingredient(() -> Items.f_42415_, 1),
                    new Ingredient(() -> Items.f_42584_, 1)
            ), ModItems.V_AMPLIFIER_ESSENCE::get)
    );

    /** Finds the recipe matching these inputs, or null. */
    @Nullable
    public static Recipe find(List<ItemStack> inputs) {
        Map<Item, Integer> counts = new HashMap<>();
        for (ItemStack s : inputs) {
            // Empty stacks are skipped so they add no key that would break the size check.
            if (s.m_41619_()) continue;
            // Stacks of the same item add up. Two stacks of 2 satisfy an ingredient needing 4.
            counts.merge(s.m_41720_(), s.m_41613_(), Integer::sum);
        }
        // All-empty or empty input returns null without scanning recipes.
        if (counts.isEmpty()) return null;
        for (Recipe r : RECIPES) {
            if (r.matches(counts)) return r;
        }
        return null;
    }

    /** True if the stack is an ingredient of at least one extra specimen recipe. */
    public static boolean isIngredient(ItemStack stack) {
        if (stack.m_41619_()) return false;
        for (Recipe r : RECIPES) {
            for (Ingredient ing : r.ingredients()) {
                // This matches on item only, so any nonempty stack of an ingredient item counts,
                // whatever its size.
                if (stack.m_150930_(ing.item().get())) return true;
            }
        }
        return false;
    }

    private ExtraSpecimenRecipes() {}
}
