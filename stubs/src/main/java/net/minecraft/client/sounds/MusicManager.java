// Minecraft stand-in.
package net.minecraft.client.sounds;

public class MusicManager {
    public boolean playing = true;

    public void stopPlaying() { playing = false; }
}
