// Stand-in for Minecraft 1.20.1's SoundEvents: the sounds this mod plays.
package net.minecraft.sounds;

public final class SoundEvents {
    public static final SoundEvent f_12551_ = new SoundEvent();
    public static final SoundEvent f_11970_ = new SoundEvent();
    public static final SoundEvent f_11738_ = new SoundEvent();
}
