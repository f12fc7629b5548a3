// Stand-in for the parent mod's chemical tank block entity: slot 0 primary, slot 1 secondary, slot 2 output. Its own
// recipes accept and make nothing, so what works is what this mod's mixins add.
package com.komt.compoundvtweaks;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.ItemStackHandler;

public class ChemicalTankBlockEntity {
    private final ItemStackHandler items = new ItemStackHandler(3) {
        @Override
        public boolean isItemValid(int slot, ItemStack stack) {
            return false;
        }
    };

    public ItemStackHandler getItems() {
        return items;
    }

    /** One recipe step, as the tank's tick runs it. */
    public void tick() {
        if (canProcess()) processRecipe();
    }

    public boolean canProcess() {
        return false;
    }

    public void processRecipe() {
    }
}
