// Stand-in for Minecraft's Player; its tick posts NeoForge's PlayerTickEvent.Post.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.*;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

public class Player extends LivingEntity {
    private final ItemCooldowns cooldowns = new ItemCooldowns();

    public Player(Level level) { super(level); }
    public ItemCooldowns getCooldowns() { return cooldowns; }
    public void attack(Entity target) {
        // Deals the held item's fixed damage, unlike the game, which uses attributes, attack
        // cooldown and critical hits.
        if (target instanceof LivingEntity living) living.hurt(level().damageSources().playerAttack(this), getMainHandItem().getItem().attackDamage);
    }
    @Override public void tick() {
        super.tick();
        cooldowns.tick();
        NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(this));
    }
}
