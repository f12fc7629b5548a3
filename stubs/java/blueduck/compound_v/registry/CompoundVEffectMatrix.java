// Stand-in for the base mod's CompoundVEffectMatrix: the maximum level of each power, by effect id.
package blueduck.compound_v.registry;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.registries.ForgeRegistries;

public final class CompoundVEffectMatrix {
    /** Maximum level by effect id ("namespace:path"). */
    public static final Map<String, Integer> MAX_LEVELS = new HashMap<>();

    /** The effect's maximum, or -1 for one the matrix does not know; an effect with no id fails. */
    public static int getMaxLevel(MobEffect effect) {
        return MAX_LEVELS.getOrDefault(ForgeRegistries.MOB_EFFECTS.getKey(effect).toString(), -1);
    }
}
