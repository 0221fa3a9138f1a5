// Minecraft stand-in.
package net.minecraft.world.item;

public class MaceItem extends Item {
    public MaceItem(float attackDamage) { super(attackDamage); }
}
