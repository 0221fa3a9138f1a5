// Stand-in for Minecraft's GuiGraphics: draws into an image.
package net.minecraft.client.gui;

import java.awt.*;
import java.awt.image.BufferedImage;

import net.minecraft.network.chat.Component;

public class GuiGraphics {
    public final BufferedImage image;

    public GuiGraphics(int width, int height) { image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB); }
    public int guiWidth() { return image.getWidth(); }
    public int guiHeight() { return image.getHeight(); }

    public void fill(int x1, int y1, int x2, int y2, int color) {
        graphics(color).fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
    }

    /** The game's shadow is the colour at a quarter brightness, one pixel down and right. */
    public int drawString(Font font, Component text, int x, int y, int color, boolean dropShadow) {
        if (dropShadow) drawString(font, text, x + 1, y + 1, (color & 0xFCFCFC) >> 2 | color & 0xFF000000, false);
        Graphics2D g = graphics(color);
        g.setFont(font.awtFont);
        g.drawString(text.getString(), x, y + g.getFontMetrics().getAscent());
        // Widths come from the AWT font, so the returned end x differs from what the game's glyph
        // font gives.
        return x + g.getFontMetrics().stringWidth(text.getString());
    }

    private Graphics2D graphics(int color) {
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(color, true));
        return g;
    }
}
