// Minecraft stand-in.
package net.minecraft.client.gui.screens;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    private final Component title;

    protected Screen(Component title) { this.title = title; }
    public Component getTitle() { return title; }
    public void onClose() { Minecraft.getInstance().setScreen(null); }
}
