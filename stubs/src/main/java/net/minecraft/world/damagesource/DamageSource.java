// Stand-in for Minecraft's DamageSource, with the entity behind the damage, if any.
package net.minecraft.world.damagesource;

public record DamageSource(net.minecraft.world.entity.Entity getEntity) {}
