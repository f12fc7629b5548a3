// Stand-in for the parent mod's specimen jar block entity: ingredient slots 0 to 3, output slot 4. Its own recipes
// accept and make nothing, so what works is what this mod's mixin adds.
package com.komt.compoundvtweaks;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.ItemStackHandler;

public class SpecimenJarBlockEntity {
    private final ItemStackHandler items = new ItemStackHandler(5);

    public ItemStackHandler getItems() {
        return items;
    }

    /** One recipe step, as the jar's tick runs it. */
    public void tick() {
        if (canProcess()) processRecipe();
    }

    public boolean canProcess() {
        return false;
    }

    public void processRecipe() {
    }

    public static boolean isSpecimenIngredient(ItemStack stack) {
        return false;
    }
}
