/*
 * Implements four active weapon moves for a player: a forward dash, a square-area sweep, a water
 * wave and an upward strike. Each move first checks the cooldown on the main-hand item and returns
 * if it is active, then applies its effects and puts that item on cooldown. Cooldowns are keyed by
 * Item, so every stack of one item type shares a single cooldown across all four moves. The sweep,
 * wave and uppercut do nothing at all outside a server level, not even set the cooldown. The dash
 * sets motion and the cooldown on either side.
 */
package com.dorletix.advanced_combat.util;

import com.dorletix.advanced_combat.event.ACAttachments;

import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class WeaponAbilities {

    /**
     * Cooldowns are in ticks, so 100 ticks is five seconds at 20 ticks per second.
     */
    private static final int DASH_COOLDOWN = 100;

    /**
     * 200 ticks is ten seconds.
     */
    private static final int SWEEP_COOLDOWN = 200;

    public static void performDash(Player player) {
        Item itemInHand = player.getMainHandItem().getItem();

        if (player.getCooldowns().isOnCooldown(itemInHand)) return;

        // Stores a 15-tick value in the player's attachment data; this class never reads or lowers
        // it.
        player.setData(ACAttachments.DASH_TICKS, 15);

        Vec3 lookAngle = player.getLookAngle();
        // Horizontal speed is the look direction times 1.8 with a fixed 0.2 upward push, so a
        // steep look up or down gives little horizontal dash. For example, a look of x 0.6, z 0.8
        // gives motion of 1.08, 0.2, 1.44.
        player.setDeltaMovement(lookAngle.x * 1.8, 0.2, lookAngle.z * 1.8);
        // Marking the player lets the server send the new velocity to the client, which otherwise
        // drives its own player motion.
        player.hurtMarked = true;

        // Passing a null player sends the sound to everyone nearby, including this player.
        player.level().playSound(null, player.getX(), player.getY(), player.getZ(),
                SoundEvents.PLAYER_ATTACK_SWEEP, SoundSource.PLAYERS, 1.0f, 1.5f);

        if (!player.level().isClientSide && player.level() instanceof ServerLevel world) {
            world.sendParticles(ParticleTypes.CLOUD, player.getX(), player.getY(0.5), player.getZ(), 10, 0.2, 0.2, 0.2, 0.1);
        }

        player.getCooldowns().addCooldown(itemInHand, DASH_COOLDOWN);
    }

    public static void performFuriousSweep(Player player) {
    	Item itemInHand = player.getMainHandItem().getItem();

        if (player.getCooldowns().isOnCooldown(itemInHand)) return;

        if (player.level() instanceof ServerLevel world) {
            double radius = 4.0;
            // The box reaches 4 blocks out on x and z and spans from 1 below to 2 above the feet.
            // It is a square column, so its corners lie about 5.66 blocks away. The player is
            // excluded.
            List<Entity> targets = world.getEntities(player,
                    new AABB(player.getX() - radius, player.getY() - 1, player.getZ() - radius,
                            player.getX() + radius, player.getY() + 2, player.getZ() + radius));

            boolean hitAnything = false;

            for (Entity entity : targets) {
                if (entity instanceof LivingEntity target && target.isAlive()) {
                    // Knockback takes the player-minus-target offset, which pushes the target away
                    // from the player.
                    target.hurt(world.damageSources().playerAttack(player), 10.0f);
                    target.knockback(1.0, player.getX() - target.getX(), player.getZ() - target.getZ());
                    hitAnything = true;
                }
            }

            // The particles and the sound play even when no target was hit.
            world.sendParticles(ParticleTypes.SWEEP_ATTACK,
                    player.getX(), player.getY(1.0), player.getZ(),
                    5, 1.0, 0.2, 1.0, 0.0);
            world.playSound(null, player.getX(), player.getY(), player.getZ(),
                    SoundEvents.PLAYER_ATTACK_KNOCKBACK, SoundSource.PLAYERS, 1.0f, 0.5f);

            player.getCooldowns().addCooldown(itemInHand, SWEEP_COOLDOWN);
        }
    }

    public static void performTridentWave(Player player) {
        Item item = player.getMainHandItem().getItem();
        if (player.getCooldowns().isOnCooldown(item)) return;

        if (player.level() instanceof ServerLevel world) {
            Vec3 look = player.getLookAngle();
            // Ten bursts of 20 splash particles are centred about two blocks along the look, each
            // offset by up to 0.5 on x and z.
            for (int i = 0; i < 10; i++) {
                double spreadX = look.x + (world.random.nextDouble() - 0.5) * 0.5;
                double spreadZ = look.z + (world.random.nextDouble() - 0.5) * 0.5;

                world.sendParticles(ParticleTypes.SPLASH,
                        player.getX() + spreadX * 2, player.getY() + 1.0, player.getZ() + spreadZ * 2,
                        20, 0.5, 0.5, 0.5, 0.05);
            }

            // The box grows by 4 on every side, so it reaches behind and above the player as well
            // as in front.
            AABB area = player.getBoundingBox().inflate(4.0);
            List<Entity> targets = world.getEntities(player, area);
            for (Entity entity : targets) {
                if (entity instanceof LivingEntity target) {
                    // Every target gets the same velocity, which replaces its motion: the
                    // horizontal look times 1.5, with 0.3 upward. For example, a look of x 1, z 0
                    // gives 1.5, 0.3, 0.
                    Vec3 motion = new Vec3(look.x, 0.2, look.z).scale(1.5);
                    target.setDeltaMovement(motion);
                    target.hurt(world.damageSources().magic(), 5.0f);
                }
            }

            world.playSound(null, player.getX(), player.getY(), player.getZ(),
                    SoundEvents.PLAYER_ATTACK_SWEEP, SoundSource.PLAYERS, 1.0f, 0.5f);
            // 120 ticks is six seconds.
            player.getCooldowns().addCooldown(item, 120);
        }
    }

    public static void performMaceUppercut(Player player) {
        Item item = player.getMainHandItem().getItem();
        if (player.getCooldowns().isOnCooldown(item)) return;

        if (player.level() instanceof ServerLevel world) {
            Vec3 eyePos = player.getEyePosition();
            Vec3 look = player.getLookAngle();
            Vec3 reach = eyePos.add(look.scale(3.0));
            // The box is axis-aligned around the 3-block eye ray and widened by 1, so it covers
            // more ground on diagonal looks.
            AABB targetBox = new AABB(eyePos, reach).inflate(1.0);

            List<Entity> targets = world.getEntities(player, targetBox);
            // Only the first living entity in reach is launched
            for (Entity entity : targets) {
                if (entity instanceof LivingEntity target) {

                    Vec3 lift = new Vec3(0, 0.8, 0);
                    // The same 0.8 lift is added to both the target's and the player's current
                    // motion, so the player rises with the target.
                    target.setDeltaMovement(target.getDeltaMovement().add(lift));
                    player.setDeltaMovement(player.getDeltaMovement().add(lift));
                    player.hurtMarked = true;

                    target.hurt(world.damageSources().playerAttack(player), 8.0f);

                    world.sendParticles(ParticleTypes.EXPLOSION,
                            target.getX(), target.getY(), target.getZ(),
                            1, 0, 0, 0, 0);
                    break;
                }
            }

            // The smash sound and the cooldown apply even when nothing was in reach.
            world.playSound(null, player.getX(), player.getY(), player.getZ(),
                    SoundEvents.MACE_SMASH_GROUND, SoundSource.PLAYERS, 1.0f, 1.2f);
            player.getCooldowns().addCooldown(item, 120);
        }
    }
}
