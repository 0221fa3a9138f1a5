package com.dorletix.advanced_combat.mixin;

import com.dorletix.advanced_combat.Advanced_combat;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BowItem;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Raises the reported use time of a drawn bow when the player's combo is high.
 */
@Mixin(LivingEntity.class)
public class BowSpeedMixin {

    @Inject(method = "getTicksUsingItem", at = @At("RETURN"), cancellable = true)
    private void boostBowPullSpeed(CallbackInfoReturnable<Integer> cir) {
        // The Object cast lets the check compile, because the mixin class is not declared as a
        // LivingEntity.
        if ((Object) this instanceof Player player) {
        	if (player.getUseItem().getItem() instanceof BowItem) {
                int combo = player.getData(Advanced_combat.COMBO_COUNTER);
                if (combo >= 10) {
                    // With combo at 10 or more, 7 ticks of drawing reports as 14.
                    cir.setReturnValue(cir.getReturnValue() * 2); 
                }
            }
        }
    }
}
