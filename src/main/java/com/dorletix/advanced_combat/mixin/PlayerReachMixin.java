/*
 * Adds a flat 1.5 to a player's entity interaction range while they hold a sword in the main hand
 * and their combo counter is at least 20, by changing the value returned from the living entity's
 * attribute lookup.
 */
package com.dorletix.advanced_combat.mixin;

import com.dorletix.advanced_combat.Advanced_combat;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.SwordItem;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(LivingEntity.class)
public class PlayerReachMixin {

    /**
     * Injecting at RETURN lets the attribute's own computed value be read first, so the bonus
     * stacks on top of it; for example, a range of 3.0 becomes 4.5.
     */
    @Inject(method = "getAttributeValue(Lnet/minecraft/core/Holder;)D", at = @At("RETURN"), cancellable = true)
    private void onGetAttribute(Holder<Attribute> attribute, CallbackInfoReturnable<Double> cir) {
        // The mixin targets every living entity, so non-player entities pass through unchanged.
        if ((Object) this instanceof Player player) {
        	if (attribute.is(Attributes.ENTITY_INTERACTION_RANGE)) {
                if (player.getMainHandItem().getItem() instanceof SwordItem) {
                    int combo = player.getData(Advanced_combat.COMBO_COUNTER);
                    // A combo of 19 gives nothing, and any combo of 20 or more gives the same
                    // +1.5.
                    if (combo >= 20) {
                    	cir.setReturnValue(cir.getReturnValue() + 1.5);
                    }
                }
            }
        }
    }
}
