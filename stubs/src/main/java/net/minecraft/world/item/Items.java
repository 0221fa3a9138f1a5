// Stand-in for Minecraft's Items, with the damage that each deals.
package net.minecraft.world.item;

public class Items {
    public static final Item AIR = new Item(1), STICK = new Item(1), NETHERITE_SWORD = new SwordItem(8),
            IRON_AXE = new AxeItem(9), TRIDENT = new TridentItem(9), MACE = new MaceItem(6), BOW = new BowItem(1);
}
