// Minecraft stand-in.
package net.minecraft.world.item;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;

public class BowItem extends Item {
    public BowItem(float attackDamage) { super(attackDamage); }
    @Override public int getUseDuration(ItemStack stack, LivingEntity entity) { return 72000; }
    @Override public void releaseUsing(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {
        float draw = (getUseDuration(stack, entity) - timeLeft) / 20f, power = Math.min((draw * draw + draw * 2) / 3, 1);
        // Fires even below the game's 0.1 power cutoff and without ammo.
        new Entity(level).setDeltaMovement(entity.getLookAngle().scale(power * 3));
    }
}
