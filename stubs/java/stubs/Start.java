// The start: does the game's and its loaders' part for this mod, as in a game and no more, and prints what each step
// gave.
package stubs;

import blueduck.compound_v.registry.ItemReg;

import com.example.examplemod.ExampleMod;
import com.example.examplemod.ModItems;
import com.example.examplemod.PowerStageEvents;
import com.example.examplemod.jei.VtweaksExtraJeiPlugin;
import com.komt.compoundvtweaks.ChemicalTankBlockEntity;

import java.util.List;

import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;

/**
 * Runs this mod's item registration, creative-tab filling, JEI recipe listing and one
 * chemical-tank step outside a game, printing each result. The tab event in this stub is built
 * from a bare key and read through a public entries list, unlike Forge, whose event also takes the
 * tab and display parameters and exposes no such list.
 */
public final class Start {

    public static void main(String[] args) {
        FMLJavaModLoadingContext context = load();
        IEventBus gameBus = new EventBus();
        gameBus.register(PowerStageEvents.class);
        System.out.println("Registered items:");
        ModItems.ITEMS.getEntries().forEach(item -> System.out.println("  " + item.getId()));

        for (String tab : List.of("compound_v_tweaks:main", "minecraft:ingredients")) {
            BuildCreativeModeTabContentsEvent event =
                    new BuildCreativeModeTabContentsEvent(new ResourceKey(ResourceLocation.m_135820_(tab)));
            context.getModEventBus().post(event);
            System.out.println("Creative tab " + tab + ": " + event.entries);
        }

        new VtweaksExtraJeiPlugin().registerRecipes(new IRecipeRegistration() {
            @Override
            public <T> void addRecipes(RecipeType<T> type, List<T> recipes) {
                System.out.println("JEI recipes of " + type.uid() + ": " + recipes.size());
                recipes.forEach(recipe -> System.out.println("  " + recipe));
            }
        });

        ChemicalTankBlockEntity tank = new ChemicalTankBlockEntity();
        tank.getItems().setStackInSlot(0, new ItemStack(com.komt.compoundvtweaks.ModItems.STABILIZED_SLURRY.get()));
        tank.getItems().setStackInSlot(1, new ItemStack(ModItems.V_AMPLIFIER_ESSENCE.get()));
        tank.tick();
        System.out.println("Chemical tank after one step, slot 2: " + tank.getItems().getStackInSlot(2));
    }

    /** Starts Mixin, lets the base and parent mods register their items, then constructs this mod and fills its items. */
    public static FMLJavaModLoadingContext load() {
        Boot.boot();
        IEventBus parentBus = new EventBus();
        ItemReg.ITEMS.register(parentBus);
        com.komt.compoundvtweaks.ModItems.ITEMS.register(parentBus);
        parentBus.post(new RegisterEvent());

        FMLJavaModLoadingContext context = new FMLJavaModLoadingContext();
        new ExampleMod(context);
        context.getModEventBus().post(new RegisterEvent());
        return context;
    }
}
