/*
 * Checks what the mod sets up when it loads: its log line, the combo attachment's codec, the
 * client-bound payload, the creative tab, the config file and its reload, and the config screen
 * opened from the Mods menu.
 */
package com.dorletix.advanced_combat;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.nio.file.Files;
import java.util.List;

import com.dorletix.advanced_combat.network.ComboSyncPayload;
import com.mojang.serialization.Codec;
import com.moandjiezana.toml.Toml;

import me.shedaniel.autoconfig.ConfigScreen;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.*;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

import org.junit.jupiter.api.Test;

class LoadTest extends HostTest {
    @Test
    void loadsWithItsRegistersAndPayload() throws Exception {
        // The setup already loaded the mod once, so it is loaded again with stderr captured; the
        // finally block restores stderr even if loading throws.
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setErr(new PrintStream(log, true));
        try {
            load();
        } finally {
            System.setErr(err);
        }
        assertTrue(log.toString().contains("Advanced Combat is loaded! Get ready for next battle!"));
        assertSame(Codec.INT, Advanced_combat.COMBO_COUNTER.get().serializer());
        assertTrue(PayloadRegistrar.TO_CLIENT.containsKey(ComboSyncPayload.TYPE.id()));
    }

    @Test
    void creativeTabFollowsCombatWithASwordIconAndNoItems() {
        CreativeModeTab tab = Advanced_combat.ADVANCED_COMBAT_TAB.get();
        assertEquals("Advanced Combat", tab.getDisplayName().getString());
        // The tab is ordered right after vanilla's combat tab.
        assertEquals(List.of(ResourceLocation.withDefaultNamespace("combat")), tab.getTabsBefore());
        assertSame(Items.NETHERITE_SWORD, tab.getIconItem().getItem());
        assertEquals(List.of(), tab.getDisplayItems());
    }

    @Test
    void configFileGetsTheDefaultsAndItsEditsAtTheNextLoad() throws Exception {
        // The setup's load wrote the defaults to the file; after this edit a reload starts berserk
        // at combo 20, and a Shift + right-click with a sword is no longer cancelled.
        Toml file = new Toml().read(CONFIG.toFile());
        assertEquals(50, file.getLong("berserkThreshold"));
        Files.writeString(CONFIG, "berserkThreshold = 20\nenableWeaponAbilities = false\n");
        load();
        combo(20);
        host.tick();
        assertNotNull(player.getEffect(MobEffects.MOVEMENT_SPEED));
        player.setShiftKeyDown(true);
        assertFalse(use(Items.NETHERITE_SWORD));
    }

    @Test
    void configScreenFromTheModsMenuSavesToConfigAndFile() throws Exception {
        // The screen lists four options, the threshold first; a saved edit reaches both the live
        // CONFIG and the file, and saving returns to the parent screen.
        ConfigScreen screen = (ConfigScreen) host.openConfigScreen();
        assertEquals("Advanced Combat", screen.getTitle().getString());
        assertEquals(4, screen.options.size());
        ConfigScreen.Option threshold = screen.options.get(0);
        assertEquals("Berserk threshold", threshold.label().getString());
        assertEquals("Combo that starts berserk mode", threshold.tooltip().getString());
        screen.setValue(threshold, 30);
        screen.save();
        assertEquals(30, Advanced_combat.CONFIG.berserkThreshold);
        assertEquals(30, new Toml().read(CONFIG.toFile()).getLong("berserkThreshold"));
        assertNotSame(screen, host.minecraft.screen);
    }
}
