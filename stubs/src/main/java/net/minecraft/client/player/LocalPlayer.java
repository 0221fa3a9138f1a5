// Minecraft stand-in.
package net.minecraft.client.player;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class LocalPlayer extends Player {
    public LocalPlayer(Level level) { super(level); }
    public void playSound(SoundEvent sound, float volume, float pitch) {
        // Volume and pitch are ignored here, unlike the game, which plays the sound at them.
        Minecraft.getInstance().getSoundManager().play(new SimpleSoundInstance(sound.getLocation()));
    }
}
