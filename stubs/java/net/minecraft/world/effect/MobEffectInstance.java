// Stand-in for Minecraft 1.20.1's MobEffectInstance, with Forge's curative items: an effect at an amplifier.
package net.minecraft.world.effect;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class MobEffectInstance {
    private final MobEffect effect;
    private final int duration;
    private final int amplifier;
    private final boolean ambient;
    private final boolean visible;
    private final boolean showIcon;
    /**
     * Starts empty, while Forge fills it on first use from the effect's curative items, a milk
     * bucket by default.
     */
    private List<ItemStack> curativeItems = new ArrayList<>();

    public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient,
            boolean visible, boolean showIcon) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
        this.ambient = ambient;
        this.visible = visible;
        this.showIcon = showIcon;
    }

    public MobEffect m_19544_() {
        return effect;
    }

    public int m_19557_() {
        return duration;
    }

    public int m_19564_() {
        return amplifier;
    }

    public boolean m_19571_() {
        return ambient;
    }

    public boolean m_19572_() {
        return visible;
    }

    public boolean m_19575_() {
        return showIcon;
    }

    public List<ItemStack> getCurativeItems() {
        return curativeItems;
    }

    public void setCurativeItems(List<ItemStack> curativeItems) {
        this.curativeItems = curativeItems;
    }
}
