/*
 * Checks the combo HUD on the hotbar layer: frame puts a combo and a last hit time on the client
 * player, draws one frame at game time 300, and each test reads that frame's pixels or the sounds
 * and music it started.
 */
package com.dorletix.advanced_combat;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.image.BufferedImage;

import com.dorletix.advanced_combat.event.ACAttachments;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

import org.junit.jupiter.api.*;

class ClientTest extends HostTest {
    @BeforeEach
    void resetHud() {
        host.drawFrame(); // at combo 0 the HUD forgets the rank and the music of earlier tests
        // Brings the client's game time to 300, so frame can date the last hit up to 300 ticks
        // back without going below 0.
        ticks(300);
    }

    BufferedImage frame(int combo, long ticksSinceHit) {
        host.minecraft.player.setData(Advanced_combat.COMBO_COUNTER, combo);
        // With ticksSinceHit 100 the hit falls at time 200, halfway through the 200-tick combo
        // window, which is why the first test's bar is half full.
        host.minecraft.player.setData(ACAttachments.LAST_HIT_TIME, 300 - ticksSinceHit);
        return host.drawFrame().image;
    }

    static int[] pixels(BufferedImage image, int height) { return image.getRGB(0, 0, 427, height, null, 0, 427); }

    long playing(String sound) {
        return host.minecraft.getSoundManager().playing.stream().filter(instance -> instance.getLocation().path().equals(sound)).count();
    }

    @Test
    void drawsRankTextAndTimerBar() {
        BufferedImage image = frame(12, 100);
        // The text reads "Cool x12" in green, with its shadow, 11 pixels above the bar at x 308, y 228.
        GuiGraphics expected = new GuiGraphics(427, 240);
        expected.drawString(host.minecraft.font, Component.translatable("Cool x12"), 308, 217, 0xFF00FF00, true);
        // Only the first 226 rows are compared, which leaves the bar's frame, starting at y 227,
        // out of the text check.
        assertArrayEquals(pixels(expected.image, 226), pixels(image, 226));
        // The 80 × 3 bar in its black frame is half full.
        assertEquals(0xFF000000, image.getRGB(307, 227));
        assertEquals(0xFF00FF00, image.getRGB(347, 230));
        // Full alpha is OR-ed in, so only the colour must be black in the column just past the 40
        // filled ones, whatever its alpha.
        assertEquals(0xFF000000, image.getRGB(348, 230) | 0xFF000000);
    }

    @Test
    void drawsNothingAtComboZeroOrWithTheGuiHidden() {
        assertArrayEquals(new int[427 * 240], pixels(frame(0, 0), 240));
        host.minecraft.options.hideGui = true;
        assertArrayEquals(new int[427 * 240], pixels(frame(12, 0), 240));
    }

    @Test
    void berserkTintsTheScreenAndPlaysItsMusic() {
        // 49 is one below the default berserk threshold of 50, so there is no red tint and the
        // normal music keeps playing.
        assertEquals(0, frame(49, 0).getRGB(0, 0));
        assertTrue(host.minecraft.getMusicManager().playing);
        assertEquals(0x33FF0000, frame(50, 0).getRGB(0, 0));
        assertEquals(1, playing("berserk_music"));
        assertFalse(host.minecraft.getMusicManager().playing);
        frame(49, 0);
        assertEquals(0, playing("berserk_music"));
    }

    @Test
    void rankSoundPlaysOnceAsTheRankRises() {
        // Only the step from 9 to 10 starts rank_cool, and 11 adds no second sound.
        frame(9, 0);
        frame(10, 0);
        frame(11, 0);
        assertEquals(1, playing("rank_cool"));
    }
}
