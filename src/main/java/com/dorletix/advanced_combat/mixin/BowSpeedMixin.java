package com.dorletix.advanced_combat.mixin;

import com.dorletix.advanced_combat.Advanced_combat;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BowItem;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyArg;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Raises the reported use time of a drawn bow, and the draw that its release counts, when the
 * player's combo is high.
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

    // The bow's release takes its draw time from the remaining ticks it is handed, so those are
    // worked out from the reported use time.
    @ModifyArg(method = "releaseUsingItem", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/item/ItemStack;releaseUsing(Lnet/minecraft/world/level/Level;Lnet/minecraft/world/entity/LivingEntity;I)V"), index = 2)
    private int boostBowRelease(int timeLeft) {
        LivingEntity entity = (LivingEntity) (Object) this;
        return entity.getUseItem().getUseDuration(entity) - entity.getTicksUsingItem();
    }
}
