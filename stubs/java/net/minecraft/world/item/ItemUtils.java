// Stand-in for Minecraft 1.20.1's ItemUtils.
package net.minecraft.world.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public final class ItemUtils {

    /** Starts using the item in hand at once, as drinking does; the game finishes the use later. */
    public static InteractionResultHolder<ItemStack> m_150959_(Level level, Player player, InteractionHand hand) {
        // Starts no use, unlike the game.
        return new InteractionResultHolder<>(InteractionResult.CONSUME, player.m_21120_(hand));
    }
}
