// Stand-in for Minecraft 1.20.1's Component: a text shown to a player.
package net.minecraft.network.chat;

public interface Component {

    /** A literal text. */
    static MutableComponent m_237113_(String text) {
        return new MutableComponent(text);
    }
}
