// Minecraft stand-in.
package net.minecraft.world.item;

public class AxeItem extends Item {
    public AxeItem(float attackDamage) { super(attackDamage); }
}
