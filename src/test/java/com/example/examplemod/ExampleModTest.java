/*
 * Constructs the mod on a fresh loading context and checks its build line, then posts Forge's
 * registry and creative-tab events on that context's mod bus. It also checks the eight items with
 * their per-item values and tooltips, and the contents of the tabs. CONTEXT is loaded once when
 * the class initialises and serves the tab helper. The first test builds its own context, so the
 * constructor's listeners can be followed from the start.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

import org.junit.jupiter.api.Test;

import stubs.Start;

/** Jobs 1 to 3: the mod as Forge constructs it, then the registry and creative-tab events on its bus. */
class ExampleModTest {
    /**
     * Initialised once with the class, before any test runs; only tab() posts to its bus.
     */
    private static final FMLJavaModLoadingContext CONTEXT = Start.load();

    /**
     * Posts a fresh tab-contents event for the given id on the shared mod bus and returns whatever
     * the listeners added. An id with no colon falls to the minecraft namespace, as m_135820_
     * parses it.
     */
    private static List<Item> tab(String id) {
        BuildCreativeModeTabContentsEvent event =
                new BuildCreativeModeTabContentsEvent(new ResourceKey(ResourceLocation.m_135820_(id)));
        CONTEXT.getModEventBus().post(event);
        return event.entries;
    }

    @Test
    void constructingTheModAttachesItsItemsAndTabAndLogsItsBuild() {
        // System.err is swapped for an in-memory stream with autoflush on, so the build line the
        // constructor prints can be searched afterwards.
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setErr(new PrintStream(log, true));
        FMLJavaModLoadingContext context = new FMLJavaModLoadingContext();
        try {
            new ExampleMod(context);
        } finally {
            // Restored in the finally, so later tests still print to the real stream even if the
            // constructor throws.
            System.setErr(err);
        }
        // The whole captured log is the failure message, so a miss shows what was printed instead.
        assertTrue(log.toString().contains("[vtweaks_extra] build v1.1.0"), log.toString());

        // RegisterEvent is posted before the tab event and before POWER_AMPLIFIER.get() is read,
        // so the constructor's listeners run in that order.
        context.getModEventBus().post(new RegisterEvent());
        BuildCreativeModeTabContentsEvent event = new BuildCreativeModeTabContentsEvent(
                new ResourceKey(ResourceLocation.m_135820_("compound_v_tweaks:main")));
        context.getModEventBus().post(event);
        // Index 7 is the last of the eight entries, the same place the third test expects it in
        // the full list.
        assertEquals(ModItems.POWER_AMPLIFIER.get(), event.entries.get(7));
    }

    @Test
    void theRegistryEventMakesTheEightItems() {
        List<String> ids = new ArrayList<>();
        // The expected list also fixes the order that getEntries yields the eight items in.
        ModItems.ITEMS.getEntries().forEach(item -> ids.add(ForgeRegistries.ITEMS.getKey(item.get()).toString()));
        assertEquals(List.of("vtweaks_extra:unstable_temp_v_serum", "vtweaks_extra:unstable_v1_serum",
                "vtweaks_extra:temp_v_residue", "vtweaks_extra:v1_residue", "vtweaks_extra:v_rubish",
                "vtweaks_extra:v_amplifier_essence", "vtweaks_extra:power_decreaser",
                "vtweaks_extra:power_amplifier"), ids);

        List<Integer> stackSizes = new ArrayList<>();
        List<Boolean> glints = new ArrayList<>();
        // Both lists are filled in that same entry order, so position i in each belongs to the
        // i-th id above. For example, the second, unstable_v1_serum, must give 1 and true.
        for (var entry : ModItems.ITEMS.getEntries()) {
            stackSizes.add(entry.get().m_41459_());
            glints.add(entry.get().m_5812_(new ItemStack(entry.get())));
        }
        assertEquals(List.of(16, 1, 64, 64, 64, 64, 16, 1), stackSizes);
        assertEquals(List.of(false, true, false, true, false, false, false, true), glints);

        List<Component> tooltip = new ArrayList<>();
        Item decreaser = ModItems.POWER_DECREASER.get();
        // Both extra arguments are null, so this also checks that the tooltip line is added
        // without reading them.
        decreaser.m_7373_(new ItemStack(decreaser), null, tooltip, null);
        assertEquals("[Permanently Decrease your Compound V power by 1 stage]", tooltip.toString());
        // Cleared so the next check sees only V_RUBISH's own line.
        tooltip.clear();
        ModItems.V_RUBISH.get().m_7373_(new ItemStack(ModItems.V_RUBISH.get()), null, tooltip, null);
        assertEquals("[Mix with Protein Slurry in Chemical Tank]", tooltip.toString());
    }

    @Test
    void theItemsGoIntoTheCompoundVTweaksTabOnlyInTheirOrder() {
        // The tab order differs from the registration order: the two residues come before the two
        // serums.
        assertEquals(List.of(ModItems.TEMP_V_RESIDUE.get(), ModItems.V1_RESIDUE.get(),
                ModItems.UNSTABLE_TEMP_V_SERUM.get(), ModItems.UNSTABLE_V1_SERUM.get(), ModItems.V_RUBISH.get(),
                ModItems.V_AMPLIFIER_ESSENCE.get(), ModItems.POWER_DECREASER.get(), ModItems.POWER_AMPLIFIER.get()),
                tab("compound_v_tweaks:main"));
        // A vanilla tab gets none of the items, so they are added only for the tab key checked
        // above.
        assertTrue(tab("minecraft:ingredients").isEmpty());
    }
}
