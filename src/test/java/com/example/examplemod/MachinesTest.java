/*
 * Drives the chemical tank and the specimen jar through their item handlers. fill sets stacks from
 * slot 0 upward, tick or canProcess and processRecipe run one step, and slots renders the handler
 * as strings for comparison. Each test builds its own block entity, so no slot state carries over
 * between tests. The expected strings read as count then item id, and an emptied slot shows count
 * 0.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.komt.compoundvtweaks.ChemicalTankBlockEntity;
import com.komt.compoundvtweaks.ChemicalTankMenu;
import com.komt.compoundvtweaks.SpecimenJarBlockEntity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.items.ItemStackHandler;

import org.junit.jupiter.api.Test;

import stubs.Start;

/**
 * Jobs 7 to 9: the parent mod's chemical tank, its menu and item handler, and the specimen jar, loaded after Mixin has
 * started, so that this mod's mixins are applied to them.
 */
class MachinesTest {
    static {
        Start.load();
    }

    /**
     * Only the first stacks.length slots are overwritten, and later slots keep what they held. So
     * a second, shorter fill leaves the output slot as it was.
     */
    private static void fill(ItemStackHandler items, ItemStack... stacks) {
        for (int slot = 0; slot < stacks.length; slot++) items.setStackInSlot(slot, stacks[slot]);
    }

    private static List<String> slots(ItemStackHandler items, int count) {
        List<String> slots = new ArrayList<>();
        for (int slot = 0; slot < count; slot++) slots.add(items.getStackInSlot(slot).toString());
        return slots;
    }

    /**
     * Stabilized slurry, used as the tank's primary input throughout these tests.
     */
    private static ItemStack slurry(int count) {
        return new ItemStack(com.komt.compoundvtweaks.ModItems.STABILIZED_SLURRY.get(), count);
    }

    /** The inputs of the temporary V residue recipe (4, 2, 2 and 1 needed), one item a slot. */
    private static ItemStack[] residueInputs(int firstCount) {
        // firstCount is the only variable amount against the 4 needed: 5 leaves 1, 8 leaves 4, and
        // 2 or 3 in one stack falls short. The other slots give 2 for 2, 3 for 2 and 1 for 1.
        return new ItemStack[] {new ItemStack(Items.f_42501_, firstCount), new ItemStack(Items.f_42451_, 2),
                new ItemStack(Items.f_42403_, 3), new ItemStack(Items.f_42591_, 1)};
    }

    @Test
    void theTankMakesOurResultFromOurPair() {
        ChemicalTankBlockEntity tank = new ChemicalTankBlockEntity();
        fill(tank.getItems(), slurry(2), new ItemStack(ModItems.TEMP_V_RESIDUE.get(), 3));
        tank.tick();
        // Slurry goes from 2 to 1 and residue from 3 to 2, and one serum lands in the empty output
        // slot 2.
        assertEquals(List.of("1 compound_v_tweaks:stabilized_slurry", "2 vtweaks_extra:temp_v_residue",
                "1 vtweaks_extra:unstable_temp_v_serum"), slots(tank.getItems(), 3));
    }

    @Test
    void theTankLeavesSwappedAndUnknownPairsAndUsesNothingWithAFullOutput() {
        ChemicalTankBlockEntity tank = new ChemicalTankBlockEntity();
        // Rubish first and protein slurry second is a pair in swapped slots, and it is refused.
        fill(tank.getItems(), new ItemStack(ModItems.V_RUBISH.get()),
                new ItemStack(com.komt.compoundvtweaks.ModItems.PROTEIN_SLURRY.get()));
        assertFalse(tank.canProcess());
        // Stabilized slurry with rubish is a pair no recipe accepts.
        fill(tank.getItems(), slurry(1), new ItemStack(ModItems.V_RUBISH.get()));
        assertFalse(tank.canProcess());

        // Slot 2, the output, already holds another item, so nothing may be made whatever slots 0
        // and 1 hold.
        fill(tank.getItems(), new ItemStack(ModItems.UNSTABLE_V1_SERUM.get()), new ItemStack(Items.f_42686_),
                new ItemStack(Items.f_42501_));
        assertFalse(tank.canProcess());
        // processRecipe is called directly, bypassing canProcess, and still must change no slot.
        tank.processRecipe();
        assertEquals(List.of("1 vtweaks_extra:unstable_v1_serum", "1 minecraft:f_42686_", "1 minecraft:f_42501_"),
                slots(tank.getItems(), 3));
    }

    @Test
    void theTankAndItsMenuAcceptOurInputsInTheirSlots() {
        ItemStack slurry = slurry(1);
        ItemStack rubish = new ItemStack(ModItems.V_RUBISH.get());
        // Slurry is accepted only as primary and rubish only as secondary, in the menu's checks
        // and in the handler's.
        assertTrue(ChemicalTankMenu.isPrimaryInput(slurry));
        assertFalse(ChemicalTankMenu.isPrimaryInput(rubish));
        assertTrue(ChemicalTankMenu.isSecondaryInput(rubish));
        assertFalse(ChemicalTankMenu.isSecondaryInput(slurry));

        ItemStackHandler items = new ChemicalTankBlockEntity().getItems();
        // Slot 2 is the output, so it refuses everything, rubish included.
        assertEquals(List.of(true, false, false, true, false),
                List.of(items.isItemValid(0, slurry), items.isItemValid(1, slurry), items.isItemValid(0, rubish),
                        items.isItemValid(1, rubish), items.isItemValid(2, rubish)));
    }

    @Test
    void theJarMakesOurResultTakingTheIngredientsSlotBySlot() {
        SpecimenJarBlockEntity jar = new SpecimenJarBlockEntity();
        fill(jar.getItems(), residueInputs(5));
        // One tick takes 4, 2, 2 and 1 from the four slots, so 5 leaves 1, 2 leaves 0, 3 leaves 1
        // and 1 leaves 0. One residue goes to output slot 4.
        jar.tick();
        assertEquals(List.of("1 minecraft:f_42501_", "0 minecraft:f_41852_", "1 minecraft:f_42403_",
                "0 minecraft:f_41852_", "1 vtweaks_extra:temp_v_residue"), slots(jar.getItems(), 5));
        assertTrue(SpecimenJarBlockEntity.isSpecimenIngredient(new ItemStack(Items.f_42584_)));
        assertFalse(SpecimenJarBlockEntity.isSpecimenIngredient(slurry(1)));
    }

    @Test
    void specimenRecipesMatchTheSetOfItemsWithCountsAddedUp() {
        List<ItemStack> split = new ArrayList<>(List.of(residueInputs(2)));
        // Two from residueInputs(2) plus this second stack of the same item make the 4 needed, so
        // a match adds counts across stacks.
        split.add(new ItemStack(Items.f_42501_, 2));
        assertEquals(ModItems.TEMP_V_RESIDUE.get(), ExtraSpecimenRecipes.find(split).result().get());
        // One item outside the recipe rejects the whole set, not just that stack.
        split.add(new ItemStack(Items.f_42686_));
        assertNull(ExtraSpecimenRecipes.find(split));
        // 3 of the first item is one short of 4, so no recipe is found.
        assertNull(ExtraSpecimenRecipes.find(List.of(residueInputs(3))));
    }

    @Test
    void theJarUsesNothingWhenItsOutputIsBlocked() {
        SpecimenJarBlockEntity jar = new SpecimenJarBlockEntity();
        Item residue = ModItems.TEMP_V_RESIDUE.get();
        fill(jar.getItems(), residueInputs(8));
        // 63 in the output leaves room for exactly one more. The first tick fills it to 64 and
        // takes 4 of the 8 in slot 0.
        jar.getItems().setStackInSlot(4, new ItemStack(residue, 63));
        jar.tick();
        assertEquals("64 vtweaks_extra:temp_v_residue", jar.getItems().getStackInSlot(4).toString());
        // Two blockers are tried: a full stack of the same residue and a different item. Each must
        // leave slot 0 at 4 and the output untouched, even when processRecipe is forced.
        for (ItemStack blocked : List.of(new ItemStack(residue, 64), new ItemStack(ModItems.V1_RESIDUE.get()))) {
            jar.getItems().setStackInSlot(4, blocked);
            assertFalse(jar.canProcess());
            jar.processRecipe();
            assertEquals("4 minecraft:f_42501_", jar.getItems().getStackInSlot(0).toString());
            assertEquals(blocked, jar.getItems().getStackInSlot(4));
        }
    }
}
