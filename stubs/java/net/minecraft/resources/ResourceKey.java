// Stand-in for Minecraft 1.20.1's ResourceKey: the key of a registry entry, here a creative tab's.
package net.minecraft.resources;

public record ResourceKey(ResourceLocation m_135782_) {
}
