// Stand-in for Minecraft 1.20.1's ServerLevel: the server's world, keeping the particles and sounds it is asked for.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public final List<ParticleOptions> particles = new ArrayList<>();
    public final List<SoundEvent> sounds = new ArrayList<>();

    public ServerLevel() {
        super(false);
    }

    /** Sends particles to the players around. */
    public <T extends ParticleOptions> int m_8767_(T type, double x, double y, double z, int count,
            double dx, double dy, double dz, double speed) {
        particles.add(type);
        // Returns the count asked for; the game returns how many players it reached.
        return count;
    }

    /** Plays a sound at a place. */
    public void m_6263_(Player except, double x, double y, double z, SoundEvent sound,
            SoundSource source, float volume, float pitch) {
        sounds.add(sound);
    }
}
