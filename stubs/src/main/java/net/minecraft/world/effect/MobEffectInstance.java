// Minecraft stand-in.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;

public record MobEffectInstance(Holder<MobEffect> getEffect, int getDuration, int getAmplifier, boolean isAmbient, boolean isVisible, boolean showIcon) {
    /** The effect a tick later, or null once it has run out. */
    public MobEffectInstance tick() {
        return getDuration > 1 ? new MobEffectInstance(getEffect, getDuration - 1, getAmplifier, isAmbient, isVisible, showIcon) : null;
    }
}
