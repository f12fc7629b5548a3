// Stand-in for Forge's ItemStackHandler: a fixed number of slots, each holding one stack.
package net.minecraftforge.items;

import java.util.Arrays;

import net.minecraft.world.item.ItemStack;

public class ItemStackHandler {
    private final ItemStack[] stacks;

    public ItemStackHandler(int size) {
        stacks = new ItemStack[size];
        Arrays.fill(stacks, ItemStack.EMPTY);
    }

    public ItemStack getStackInSlot(int slot) {
        return stacks[slot];
    }

    public void setStackInSlot(int slot, ItemStack stack) {
        stacks[slot] = stack;
    }

    public boolean isItemValid(int slot, ItemStack stack) {
        return true;
    }

    /** Takes up to amount from a slot, and returns what was taken; simulate leaves the slot as it is. */
    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        ItemStack existing = stacks[slot];
        // Forge also caps this at the item's maximum stack size.
        int taken = Math.min(amount, existing.m_41613_());
        if (taken <= 0) return ItemStack.EMPTY;
        if (!simulate) {
            ItemStack rest = existing.m_41777_();
            rest.m_41774_(taken);
            stacks[slot] = rest;
        }
        return new ItemStack(existing.m_41720_(), taken);
    }
}
