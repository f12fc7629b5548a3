// Stand-in for Minecraft 1.20.1's Items: the air item and the vanilla items this mod's recipes use, registered under
// minecraft: with their field names.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public final class Items {
    public static final Item f_41852_ = vanilla("f_41852_");
    public static final Item f_42403_ = vanilla("f_42403_");
    public static final Item f_42410_ = vanilla("f_42410_");
    public static final Item f_42415_ = vanilla("f_42415_");
    public static final Item f_42418_ = vanilla("f_42418_");
    public static final Item f_42436_ = vanilla("f_42436_");
    public static final Item f_42437_ = vanilla("f_42437_");
    public static final Item f_42451_ = vanilla("f_42451_");
    public static final Item f_42501_ = vanilla("f_42501_");
    public static final Item f_42542_ = vanilla("f_42542_");
    public static final Item f_42583_ = vanilla("f_42583_");
    public static final Item f_42584_ = vanilla("f_42584_");
    public static final Item f_42586_ = vanilla("f_42586_");
    public static final Item f_42591_ = vanilla("f_42591_");
    public static final Item f_42592_ = vanilla("f_42592_");
    public static final Item f_42686_ = vanilla("f_42686_");
    public static final Item f_42730_ = vanilla("f_42730_");
    public static final Item f_42735_ = vanilla("f_42735_");

    private static Item vanilla(String name) {
        // Every item gets default properties and so stacks to 64, even where the game's own item
        // has a smaller stack size.
        Item item = new Item(new Item.Properties());
        ForgeRegistries.ITEMS.register(new ResourceLocation("minecraft", name), item);
        return item;
    }
}
