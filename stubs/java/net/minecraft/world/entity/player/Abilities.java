// Stand-in for Minecraft 1.20.1's Abilities: what a player may do.
package net.minecraft.world.entity.player;

public class Abilities {
    /** True when the player builds without using up items. */
    public boolean f_35937_;
}
