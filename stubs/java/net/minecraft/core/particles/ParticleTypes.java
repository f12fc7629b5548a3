// Stand-in for Minecraft 1.20.1's ParticleTypes: the particles this mod sends.
package net.minecraft.core.particles;

public final class ParticleTypes {
    public static final ParticleOptions f_123748_ = new ParticleOptions() {};
    public static final ParticleOptions f_123762_ = new ParticleOptions() {};
    public static final ParticleOptions f_123765_ = new ParticleOptions() {};
}
