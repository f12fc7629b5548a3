/*
 * Declares eight items in a DeferredRegister under the vtweaks_extra namespace, each built lazily
 * by its supplier once register attaches ITEMS to the mod bus. Six are anonymous Item subclasses
 * that add a purple hint line naming the Chemical Tank mix that uses them, and two of those also
 * force the glint. The two power items are PowerStageItem instances carrying a signed stage delta.
 * The recipe tables and the creative tab read these RegistryObject fields, calling get() only
 * inside suppliers or after registration has run.
 */
package com.example.examplemod;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.jetbrains.annotations.Nullable;

public class ModItems {

    /**
     * ITEMS only collects suppliers; no Item instance exists until register(bus) has run and Forge
     * fires the item registry event.
     */
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, ExampleMod.MODID);

    // Unstable Temp V Serum :
    // = maxStackSize 16 + rarity RARE
    public static final RegistryObject<Item> UNSTABLE_TEMP_V_SERUM =
            ITEMS.register("unstable_temp_v_serum", () -> new Item(
                    new Item.Properties().m_41487_(16).m_41497_(Rarity.RARE)) {
                @Override
                public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
                    // The hint is added before the super call, so it sits above any lines super
                    // appends. It names Magma Cream because ExtraTankRecipes turns this serum plus
                    // Magma Cream into TEMP_V.
                    tooltip.add(Component.m_237113_("Finish with Magma Cream in a Chemical Tank.")
                            .m_130940_(ChatFormatting.LIGHT_PURPLE));
                    super.m_7373_(stack, level, tooltip, flag);
                }
            });
    // Unstable V1 Serum :
// = rarity EPIC + glint
    public static final RegistryObject<Item> UNSTABLE_V1_SERUM =
            ITEMS.register("unstable_v1_serum", () -> new Item(
                    new Item.Properties().m_41487_(1).m_41497_(Rarity.EPIC)) {
                // The stack argument is ignored, so every stack of this item shows the glint
                // whatever its data.
                @Override
                public boolean m_5812_(ItemStack stack) {
                    return true;
                }

                @Override
                public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
                    // Nether Star is the secondary that ExtraTankRecipes pairs with this serum to
                    // give V1.
                    tooltip.add(Component.m_237113_("Finish With Nether Star in a Chemical Tank.")
                            .m_130940_(ChatFormatting.LIGHT_PURPLE));
                    super.m_7373_(stack, level, tooltip, flag);
                }
            });
    /**
     * With no stack size set, this keeps the default limit. It comes from a specimen recipe and is
     * the secondary with Stabilized Slurry that makes the unstable Temp V serum.
     */
    public static final RegistryObject<Item> TEMP_V_RESIDUE =
            ITEMS.register("temp_v_residue", () -> new Item(
                    new Item.Properties().m_41497_(Rarity.RARE)) {
                @Override
                public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
                    tooltip.add(Component.m_237113_("Mix with Stabilized Slurry in a Chemical Tank.")
                            .m_130940_(ChatFormatting.LIGHT_PURPLE));
                    super.m_7373_(stack, level, tooltip, flag);
                }
            });
    // Rarity.EPIC = rose/fuchsia/purple name in minecraft
    // isFoil() override = the glint (shiny effect) always enabled
    public static final RegistryObject<Item> V1_RESIDUE =
            ITEMS.register("v1_residue", () -> new Item(
                    new Item.Properties().m_41497_(Rarity.EPIC)) {
                @Override
                public boolean m_5812_(ItemStack stack) {
                    return true;
                }

                @Override
                public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
                    tooltip.add(Component.m_237113_("Mix with Stabilized Slurry in a Chemical Tank.")
                            .m_130940_(ChatFormatting.LIGHT_PURPLE));
                    super.m_7373_(stack, level, tooltip, flag);
                }
            });
    // ==================== CHEMICAL TANK INGREDIENTS ====================
        public static final RegistryObject<Item> V_RUBISH =
            ITEMS.register("v_rubish",() -> new Item
                    (new Item.Properties()) {
                @Override
                public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag){
                    // This is the secondary that turns Protein Slurry into POWER_DECREASER.
                    tooltip.add(Component.m_237113_("Mix with Protein Slurry in Chemical Tank")
                    .m_130940_(ChatFormatting.LIGHT_PURPLE));
                    super.m_7373_(stack, level, tooltip, flag);
                }
                });
    public static final RegistryObject<Item> V_AMPLIFIER_ESSENCE =
            ITEMS.register("v_amplifier_essence", () -> new Item
                     (new Item.Properties()) {
                         @Override
                    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag){
                          // Stabilized Slurry is the primary in three tank recipes, so this
                          // essence as the secondary is what selects POWER_AMPLIFIER.
                          tooltip.add(Component.m_237113_("Mix with Stabilized Slurry in Chemical tank")
                                  .m_130940_(ChatFormatting.LIGHT_PURPLE));
                         super.m_7373_(stack,level,tooltip,flag);
                     }
                    });
    // ==================== POWER ALTERATION ITEMS ====================
    public static final RegistryObject<Item> POWER_DECREASER =
            ITEMS.register("power_decreaser", () -> new PowerStageItem(
                    new Item.Properties().m_41487_(16).m_41497_(Rarity.RARE),
                    -1, ChatFormatting.DARK_RED,
                    "Permanently Decrease your Compound V power by 1 stage"));

    /**
     * A delta of +1 raises each managed power on a right-clicked non-player mob by one amplifier,
     * while the decreaser above uses -1. For example, amplifier 3 (stage 4) becomes 4, but at the
     * cap from maxAmplifier (4 if the lookup fails) nothing changes and the item is kept.
     */
    public static final RegistryObject<Item> POWER_AMPLIFIER =
            ITEMS.register("power_amplifier", () -> new PowerStageItem(
                    new Item.Properties().m_41487_(1).m_41497_(Rarity.RARE),
                    1, ChatFormatting.DARK_PURPLE,
                    "Permanently Upgrade your Compound V Power by 1 stage", true));
    /**
     * Called from the ExampleMod constructor. Attaching ITEMS to the mod bus is what creates every
     * item above, so it must happen before any get() on these fields.
     */
    public static void register(IEventBus bus) {
        ITEMS.register(bus);
    }
}
