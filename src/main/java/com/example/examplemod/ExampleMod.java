/*
 * Registers this mod's items on the mod event bus when Forge constructs the mod, then lists eight
 * of them in the Compound V Tweaks creative tab. The constructor hands the bus to
 * ModItems.register first and then subscribes addCreative. addCreative runs once for each tab
 * being built and returns early for every tab but that one.
 */
package com.example.examplemod;

import com.mojang.logging.LogUtils;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

/**
 * This id must equal MODID and the modid given to the PowerStageEvents subscriber, because all
 * three are separate literals.
 */
@Mod("vtweaks_extra")
public class ExampleMod {

    public static final String MODID = "vtweaks_extra";
    public static final Logger LOGGER = LogUtils.getLogger();

    // Onglet créatif de Compound V Tweaks (rattache nos items dedans)
    private static final ResourceLocation VTWEAKS_TAB =
            new ResourceLocation("compound_v_tweaks", "main");

    public ExampleMod(FMLJavaModLoadingContext context) {
        IEventBus modBus = context.getModEventBus();

        ModItems.register(modBus);

        modBus.addListener(this::addCreative);
        LOGGER.info("[vtweaks_extra] build v1.1.0 chargé (power amplifier / decreaser + protein slurry tank)");
    }

    /** Affiche nos items dans l'onglet créatif de Compound V Tweaks. */
    private void addCreative(BuildCreativeModeTabContentsEvent event) {
        // Any other tab returns here untouched, so if no tab has the id compound_v_tweaks:main
        // these items appear in no creative tab.
        if (!event.getTabKey().m_135782_().equals(VTWEAKS_TAB)) return;
        // The items appear in the tab in the order they are added here.
        event.m_246326_(ModItems.TEMP_V_RESIDUE.get());
        event.m_246326_(ModItems.V1_RESIDUE.get());
        event.m_246326_(ModItems.UNSTABLE_TEMP_V_SERUM.get());
        event.m_246326_(ModItems.UNSTABLE_V1_SERUM.get());
        event.m_246326_(ModItems.V_RUBISH.get());
        event.m_246326_(ModItems.V_AMPLIFIER_ESSENCE.get());
        event.m_246326_(ModItems.POWER_DECREASER.get());
        event.m_246326_(ModItems.POWER_AMPLIFIER.get());
    }
}
