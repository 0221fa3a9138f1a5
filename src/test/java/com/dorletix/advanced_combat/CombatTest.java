/*
 * Exercises the server side of combat through HostTest: which hits raise the combo and how it
 * reaches the client, the 200-tick expiry, combo damage factors, berserk, dash invulnerability,
 * the bow and reach mixins, and the Shift + right-click weapon abilities with their cooldowns.
 * Each test starts on a fresh host at game time 0.
 */
package com.dorletix.advanced_combat;

import static org.junit.jupiter.api.Assertions.*;

import com.dorletix.advanced_combat.event.ACAttachments;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.*;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

class CombatTest extends HostTest {
    @Test
    void damagingHitsRaiseTheComboAndReachTheClient() {
        hold(Items.NETHERITE_SWORD);
        // Moves game time to 1 first, so the synced last hit time must read 1 rather than the
        // default 0.
        host.tick();
        hit();
        hit();
        assertEquals(2, combo());
        assertEquals(2, host.minecraft.player.getData(Advanced_combat.COMBO_COUNTER));
        assertEquals(1L, host.minecraft.player.getData(ACAttachments.LAST_HIT_TIME));
        // None of these count: here the player is the victim, then the hit deals 0, then magic is
        // no player attack.
        player.hurt(sources.playerAttack(player), 4);
        target.hurt(sources.playerAttack(player), 0);
        target.hurt(sources.magic(), 4);
        assertEquals(2, combo());
    }

    @Test
    void comboEndsOnTheTickAfter200() {
        hold(Items.NETHERITE_SWORD);
        hit();
        // The hit lands at time 0; the combo is still 1 after 200 ticks, and the 201st tick ends
        // it and syncs the 0.
        ticks(200);
        assertEquals(1, combo());
        host.tick();
        assertEquals(0, combo());
        assertEquals(0, host.minecraft.player.getData(Advanced_combat.COMBO_COUNTER));
    }

    @Test
    void damageGrowsWithTheComboAndTheAxe() {
        hold(Items.NETHERITE_SWORD);
        // Netherite sword, base 8, each hit from a set combo: 8 at 0, 8.8 (×1.1) at 20, 16 (×2) at
        // 40 and 20 (×2.5) at 50.
        int[] combos = { 0, 20, 40, 50 };
        float[] damage = { 8, 8.8f, 16, 20 };
        for (int i = 0; i < combos.length; i++) {
            combo(combos[i]);
            assertEquals(damage[i], hit(), 1e-4);
        }
        // Iron axe, base 9: 9 × 1.145 at combo 29 but 9 × 1.1 × 1.15 at 30, so an extra factor of
        // 1.1 joins at 30.
        hold(Items.IRON_AXE);
        combo(29);
        assertEquals(9 * 1.145f, hit(), 1e-4);
        combo(30);
        assertEquals(9 * 1.1f * 1.15f, hit(), 1e-4);
    }

    @Test
    void berserkGivesSpeedAndTakesLessDamage() {
        combo(49);
        host.tick();
        assertNull(player.getEffect(MobEffects.MOVEMENT_SPEED));
        player.hurt(sources.magic(), 10);
        combo(50);
        host.tick();
        assertEquals(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 20, 0, true, false, false), player.getEffect(MobEffects.MOVEMENT_SPEED));
        player.hurt(sources.magic(), 10);
        assertEquals(20 - 10 - 8.5f, player.getHealth(), 1e-4);
    }

    @Test
    void dashCancelsEveryHitUntilItsTicksRunOut() {
        // Two dash ticks make hurt return false; they run down to 0, stay there, and hits land
        // again.
        player.setData(ACAttachments.DASH_TICKS, 2);
        assertFalse(player.hurt(sources.magic(), 5));
        ticks(2);
        assertEquals(0, player.getData(ACAttachments.DASH_TICKS));
        host.tick();
        assertEquals(0, player.getData(ACAttachments.DASH_TICKS));
        assertTrue(player.hurt(sources.magic(), 5));
    }

    @Test
    void mixinsDoubleTheBowDrawFromCombo10AndAddSwordReachFrom20() {
        hold(Items.BOW);
        player.startUsingItem(InteractionHand.MAIN_HAND);
        ticks(7);
        combo(9);
        assertEquals(7, player.getTicksUsingItem());
        // From combo 10 the same seven ticks of drawing count as 14.
        combo(10);
        assertEquals(14, player.getTicksUsingItem());
        player.releaseUsingItem();
        // Released at 14 ticks, the arrow flies along +z at 1.89: 14 / 20 = 0.7, (0.49 + 1.4) / 3
        // = 0.63, times 3.
        assertMotion(0, 0, 1.89, host.level.entities.get(host.level.entities.size() - 1).getDeltaMovement());
        // At combo 20 reach stays 3.0 with the bow and rises to 4.5 with a sword.
        combo(20);
        assertEquals(3.0, player.getAttributeValue(Attributes.ENTITY_INTERACTION_RANGE));
        hold(Items.NETHERITE_SWORD);
        assertEquals(4.5, player.getAttributeValue(Attributes.ENTITY_INTERACTION_RANGE));
    }

    /** Combo 5, Shift held, looking along +x at the target. */
    void ready() {
        combo(5);
        player.setShiftKeyDown(true);
        player.setYRot(-90);
    }

    static void assertMotion(double x, double y, double z, Vec3 motion) { assertArrayEquals(new double[] { x, y, z }, new double[] { motion.x, motion.y, motion.z }, 1e-6); }

    /**
     * Still on after ticks − 1 ticks and off after one more, so the cooldown lasts exactly ticks.
     */
    void assertCooldown(Item item, int ticks) {
        ticks(ticks - 1);
        assertTrue(player.getCooldowns().isOnCooldown(item));
        host.tick();
        assertFalse(player.getCooldowns().isOnCooldown(item));
    }

    @Test
    void swordDashesWithInvulnerabilityUnlessOnCooldown() {
        ready();
        // A one-tick cooldown blocks the dash but the click is still cancelled; a tick later the
        // dash gives 15 invulnerable ticks, 1.8 along +x and 0.2 up.
        player.getCooldowns().addCooldown(Items.NETHERITE_SWORD, 1);
        assertTrue(use(Items.NETHERITE_SWORD));
        assertEquals(0, player.getData(ACAttachments.DASH_TICKS));
        host.tick();
        assertTrue(use(Items.NETHERITE_SWORD));
        assertEquals(15, player.getData(ACAttachments.DASH_TICKS));
        assertMotion(1.8, 0.2, 0, player.getDeltaMovement());
        assertCooldown(Items.NETHERITE_SWORD, 100);
    }

    @Test
    void axeSweepsAroundWithKnockback() {
        ready();
        assertTrue(use(Items.IRON_AXE));
        // 10 × 1.025 damage at combo 5, and the target is knocked 1.0 along +x and 0.4 up.
        assertEquals(100 - 10 * 1.025f, target.getHealth(), 1e-4);
        assertMotion(1.0, 0.4, 0, target.getDeltaMovement());
        assertTrue(host.level.sounds.contains(SoundEvents.PLAYER_ATTACK_KNOCKBACK));
        assertCooldown(Items.IRON_AXE, 200);
    }

    @Test
    void tridentWavePushesAlongTheLookAndMaceLaunchesBoth() {
        ready();
        assertTrue(use(Items.TRIDENT));
        // The trident deals a flat 5 and pushes 1.5 along the look and 0.3 up; the mace then deals
        // 8 × 1.025.
        assertEquals(95, target.getHealth(), 1e-4);
        assertMotion(1.5, 0.3, 0, target.getDeltaMovement());
        assertCooldown(Items.TRIDENT, 120);
        target.setDeltaMovement(Vec3.ZERO);
        assertTrue(use(Items.MACE));
        assertEquals(95 - 8 * 1.025f, target.getHealth(), 1e-4);
        // The mace lifts target and player 0.8; during the cooldown ticks the host copies that
        // marked velocity to the client player.
        assertMotion(0, 0.8, 0, target.getDeltaMovement());
        assertMotion(0, 0.8, 0, player.getDeltaMovement());
        assertCooldown(Items.MACE, 120);
        assertMotion(0, 0.8, 0, host.minecraft.player.getDeltaMovement());
    }

    @Test
    void noAbilityWithoutShiftComboMainHandOrAWeapon() {
        ready();
        // A stick is no weapon, so the click goes through and its use starts; no Shift, combo 4 or
        // the off hand each leave the ability off.
        assertFalse(use(Items.STICK));
        assertTrue(player.isUsingItem());
        player.setShiftKeyDown(false);
        assertFalse(use(Items.NETHERITE_SWORD));
        player.setShiftKeyDown(true);
        combo(4);
        assertFalse(use(Items.NETHERITE_SWORD));
        combo(5);
        player.setItemInHand(InteractionHand.OFF_HAND, new ItemStack(Items.NETHERITE_SWORD));
        assertFalse(host.rightClick(InteractionHand.OFF_HAND));
        assertEquals(0, player.getData(ACAttachments.DASH_TICKS));
    }
}
