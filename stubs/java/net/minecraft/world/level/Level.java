// Stand-in for Minecraft 1.20.1's Level: a world that knows whether it is the client's copy.
package net.minecraft.world.level;

public class Level {
    /** True on the client. */
    public final boolean f_46443_;

    public Level(boolean clientSide) {
        this.f_46443_ = clientSide;
    }
}
