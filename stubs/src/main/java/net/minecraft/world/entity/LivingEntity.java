// Stand-in for Minecraft's LivingEntity; hurt() posts NeoForge's damage events in the game's order.
package net.minecraft.world.entity;

import java.util.*;

import net.minecraft.core.Holder;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.*;

public class LivingEntity extends Entity {
    private final Map<InteractionHand, ItemStack> hands = new HashMap<>();
    private final Map<Holder<MobEffect>, MobEffectInstance> effects = new HashMap<>();
    private float health = 20;
    private ItemStack useItem = ItemStack.EMPTY;
    private int useItemRemaining;

    public LivingEntity(Level level) { super(level); }
    public float getHealth() { return health; }
    public void setHealth(float health) { this.health = health; }
    public boolean isAlive() { return health > 0; }

    public boolean hurt(DamageSource source, float amount) {
        LivingIncomingDamageEvent incoming = NeoForge.EVENT_BUS.post(new LivingIncomingDamageEvent(this, source, amount));
        if (incoming.isCanceled()) return false;
        LivingDamageEvent.Pre pre = NeoForge.EVENT_BUS.post(new LivingDamageEvent.Pre(this, source, incoming.getAmount()));
        // Damage lands on every call, unlike the game, where a hit during the invulnerability
        // ticks after another only deals the excess.
        health = Math.max(0, health - pre.getNewDamage());
        NeoForge.EVENT_BUS.post(new LivingDamageEvent.Post(this, source, pre.getNewDamage()));
        return true;
    }

    /** Pushes away from the direction (x, z), halving the current motion, as the game does on the ground. */
    public void knockback(double strength, double x, double z) {
        // Unlike the game, nothing here is skipped for zero strength or reduced by knockback
        // resistance.
        Vec3 push = new Vec3(x, 0, z).normalize().scale(strength), motion = getDeltaMovement();
        setDeltaMovement(motion.x / 2 - push.x, Math.min(0.4, motion.y / 2 + strength), motion.z / 2 - push.z);
    }

    /**
     * Replaces any running instance outright, unlike the game, which keeps the stronger or longer
     * one.
     */
    public boolean addEffect(MobEffectInstance effect) { effects.put(effect.getEffect(), effect); return true; }
    public MobEffectInstance getEffect(Holder<MobEffect> effect) { return effects.get(effect); }
    /**
     * Always the default, as no modifiers exist here.
     */
    public double getAttributeValue(Holder<Attribute> attribute) { return attribute.value().getDefaultValue(); }
    public ItemStack getItemInHand(InteractionHand hand) { return hands.getOrDefault(hand, ItemStack.EMPTY); }
    public void setItemInHand(InteractionHand hand, ItemStack stack) { hands.put(hand, stack); }
    public ItemStack getMainHandItem() { return getItemInHand(InteractionHand.MAIN_HAND); }
    public void startUsingItem(InteractionHand hand) { useItem = getItemInHand(hand); useItemRemaining = useItem.getUseDuration(this); }
    public boolean isUsingItem() { return useItem != ItemStack.EMPTY; }
    public ItemStack getUseItem() { return useItem; }
    public int getTicksUsingItem() { return isUsingItem() ? useItem.getUseDuration(this) - useItemRemaining : 0; }
    public void releaseUsingItem() { if (isUsingItem()) useItem.releaseUsing(level(), this, useItemRemaining); useItem = ItemStack.EMPTY; }

    @Override public void tick() {
        if (isUsingItem()) useItemRemaining--;
        effects.replaceAll((effect, instance) -> instance.tick());
        effects.values().removeIf(Objects::isNull);
    }
}
