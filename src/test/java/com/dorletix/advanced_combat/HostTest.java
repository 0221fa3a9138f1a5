/*
 * Shared setup for the mod's tests: before each test it deletes the config file and builds a fresh
 * host with a server player and a 100-health target one block along +x. Its helpers hold items,
 * set or read the combo, tick, right-click and hit.
 */
package com.dorletix.advanced_combat;

import java.nio.file.*;

import examplehost.ExampleHost;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.*;

import org.junit.jupiter.api.BeforeEach;

abstract class HostTest {
    /**
     * Needs the gameDir system property, as Path.of rejects a null first part; it names the file
     * the config serializer writes.
     */
    static final Path CONFIG = Path.of(System.getProperty("gameDir"), "config", "advanced_combat.toml");
    ExampleHost host;
    ServerPlayer player;
    LivingEntity target;
    DamageSources sources;

    @BeforeEach
    void start() throws Exception {
        // Deleting first makes the mod start from its defaults, which its config load writes out
        // again.
        Files.deleteIfExists(CONFIG);
        load();
    }

    void load() throws Exception {
        host = new ExampleHost();
        player = host.player;
        sources = host.level.damageSources();
        target = new LivingEntity(host.level);
        target.setPos(1, 0, 0);
        target.setHealth(100);
    }

    void hold(Item item) { player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(item)); }
    void combo(int combo) { player.setData(Advanced_combat.COMBO_COUNTER, combo); }
    int combo() { return player.getData(Advanced_combat.COMBO_COUNTER); }
    void ticks(int count) { for (int tick = 0; tick < count; tick++) host.tick(); }
    boolean use(Item item) { hold(item); return host.rightClick(InteractionHand.MAIN_HAND); }

    /**
     * Damage is measured as the target's health drop, so a hit that deals none gives 0.
     */
    float hit() {
        float health = target.getHealth();
        player.attack(target);
        return health - target.getHealth();
    }
}
