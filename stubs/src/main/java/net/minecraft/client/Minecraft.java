// Stand-in for the Minecraft client class.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.sounds.*;

public class Minecraft {
    private static Minecraft instance;
    public final Options options = new Options();
    public final Font font = new Font();
    private final SoundManager soundManager = new SoundManager();
    private final MusicManager musicManager = new MusicManager();
    public LocalPlayer player;
    public Screen screen;

    public Minecraft() { instance = this; }
    public static Minecraft getInstance() { return instance; }
    public SoundManager getSoundManager() { return soundManager; }
    public MusicManager getMusicManager() { return musicManager; }
    /**
     * Only stores it; the game also closes the old screen and initialises the new one.
     */
    public void setScreen(Screen screen) { this.screen = screen; }
}
