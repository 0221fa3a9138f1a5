// Minecraft stand-in.
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

/**
 * As a record, two instances of one sound are equal here, unlike the game's, which compare by
 * identity.
 */
public record SimpleSoundInstance(ResourceLocation getLocation) implements SoundInstance {
    public static SimpleSoundInstance forMusic(SoundEvent sound) { return new SimpleSoundInstance(sound.getLocation()); }
}
