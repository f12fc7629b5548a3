// Stand-in for the base mod's ItemReg: its Temp V and V1 serums.
package blueduck.compound_v.registry;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ItemReg {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "compound_v");
    public static final RegistryObject<Item> TEMP_V = ITEMS.register("temp_v", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> V1 = ITEMS.register("v1", () -> new Item(new Item.Properties()));
}
