// Stand-in for the parent mod's ModItems: its two slurries.
package com.komt.compoundvtweaks;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "compound_v_tweaks");
    public static final RegistryObject<Item> STABILIZED_SLURRY =
            ITEMS.register("stabilized_slurry", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> PROTEIN_SLURRY =
            ITEMS.register("protein_slurry", () -> new Item(new Item.Properties()));
}
