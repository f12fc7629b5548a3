// Stand-in for Minecraft 1.20.1's Entity: something in a level, with a position and a height.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class Entity {
    public final Level level;
    public double x;
    public double y;
    public double z;
    public float height = 1.8F;

    public Entity(Level level) {
        this.level = level;
    }

    public double m_20185_() {
        return x;
    }

    public double m_20186_() {
        return y;
    }

    public double m_20189_() {
        return z;
    }

    public float m_20206_() {
        return height;
    }
}
