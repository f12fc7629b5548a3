// Stand-in for Minecraft 1.20.1's InteractionResultHolder: a result with the object it leaves, such as the stack in hand.
package net.minecraft.world;

public record InteractionResultHolder<T>(InteractionResult result, T object) {

    public static <T> InteractionResultHolder<T> m_19100_(T object) {
        return new InteractionResultHolder<>(InteractionResult.FAIL, object);
    }
}
