// Minecraft stand-in.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final ParticleOptions CLOUD = new ParticleOptions() {}, SWEEP_ATTACK = new ParticleOptions() {},
            SPLASH = new ParticleOptions() {}, EXPLOSION = new ParticleOptions() {};
}
