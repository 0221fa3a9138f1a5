// Stand-in for Minecraft's Font: an AWT font in place of the game's glyphs.
package net.minecraft.client.gui;

public class Font {
    public final java.awt.Font awtFont = new java.awt.Font(java.awt.Font.MONOSPACED, java.awt.Font.PLAIN, 8);
}
