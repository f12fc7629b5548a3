// Stand-in for Minecraft 1.20.1's Item: a kind of item with its maximum stack size; its uses do nothing of their own.
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class Item {
    private final int maxStackSize;

    public Item(Properties properties) {
        this.maxStackSize = properties.maxStackSize;
    }

    public int m_41459_() {
        return maxStackSize;
    }

    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.NONE;
    }

    public int m_8105_(ItemStack stack) {
        return 0;
    }

    /** The drinking sound; the game's own sounds are not stood in for. */
    public SoundEvent m_6023_() {
        // The game gives the generic drinking sound; null here.
        return null;
    }

    /** The eating sound. */
    public SoundEvent m_6061_() {
        // The game gives the generic eating sound.
        return null;
    }

    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        return new InteractionResultHolder<>(InteractionResult.PASS, player.m_21120_(hand));
    }

    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        return stack;
    }

    /** Whether stacks of this item glint. */
    public boolean m_5812_(ItemStack stack) {
        return false;
    }

    /** Adds the item's tooltip lines. */
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {
    }

    @Override
    public String toString() {
        return String.valueOf(ForgeRegistries.ITEMS.getKey(this));
    }

    public static class Properties {
        int maxStackSize = 64;

        public Properties m_41487_(int maxStackSize) {
            this.maxStackSize = maxStackSize;
            return this;
        }

        /** The name's colour, which nothing here shows. */
        public Properties m_41497_(Rarity rarity) {
            return this;
        }
    }
}
