// Stand-in for Forge's IForgeRegistry (an interface in Forge, one plain class here): the id of every registered value.
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.Nullable;

public class IForgeRegistry<V> {
    private final Map<V, ResourceLocation> keys = new HashMap<>();

    public void register(ResourceLocation id, V value) {
        keys.put(value, id);
    }

    @Nullable
    public ResourceLocation getKey(V value) {
        return keys.get(value);
    }
}
