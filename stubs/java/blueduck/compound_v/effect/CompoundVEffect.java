// Stand-in for the base mod's CompoundVEffect: the kind of its power effects.
package blueduck.compound_v.effect;

import net.minecraft.world.effect.MobEffect;

public class CompoundVEffect extends MobEffect {
}
