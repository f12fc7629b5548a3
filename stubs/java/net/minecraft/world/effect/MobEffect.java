// Stand-in for Minecraft 1.20.1's MobEffect: an effect, named by its id in the effect registry.
package net.minecraft.world.effect;

import net.minecraft.network.chat.Component;
import net.minecraftforge.registries.ForgeRegistries;

public class MobEffect {

    public Component m_19482_() {
        // Shows the registry id; the game shows the translated effect name.
        return Component.m_237113_(String.valueOf(ForgeRegistries.MOB_EFFECTS.getKey(this)));
    }
}
