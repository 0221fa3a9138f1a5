// Minecraft stand-in.
package net.minecraft.world.item;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

/**
 * Has no count, and records are equal by item, unlike the game's stacks.
 */
public record ItemStack(Item getItem) {
    public static final ItemStack EMPTY = new ItemStack(Items.AIR);
    public int getUseDuration(LivingEntity entity) { return getItem.getUseDuration(this, entity); }
    public void releaseUsing(Level level, LivingEntity entity, int timeLeft) { getItem.releaseUsing(this, level, entity, timeLeft); }
}
