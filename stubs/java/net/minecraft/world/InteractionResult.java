// Stand-in for Minecraft 1.20.1's InteractionResult: how a use or an interaction ended.
package net.minecraft.world;

public enum InteractionResult {
    SUCCESS, CONSUME, PASS, FAIL
}
