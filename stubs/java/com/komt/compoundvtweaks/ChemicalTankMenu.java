// Stand-in for the parent mod's chemical tank menu: which stacks its two input slots take (none of their own here).
package com.komt.compoundvtweaks;

import net.minecraft.world.item.ItemStack;

public class ChemicalTankMenu {

    public static boolean isPrimaryInput(ItemStack stack) {
        return false;
    }

    public static boolean isSecondaryInput(ItemStack stack) {
        return false;
    }
}
