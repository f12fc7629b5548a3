// Stand-in for Minecraft 1.20.1's UseAnim: how using an item looks.
package net.minecraft.world.item;

public enum UseAnim {
    NONE, DRINK
}
