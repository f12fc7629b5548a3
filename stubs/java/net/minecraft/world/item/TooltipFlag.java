// Stand-in for Minecraft 1.20.1's TooltipFlag: whether a tooltip is the normal or the advanced one.
package net.minecraft.world.item;

public interface TooltipFlag {
}
