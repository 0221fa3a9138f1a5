// NeoForge stand-in.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;

/**
 * Extends Event directly, while NeoForge's LivingEvent extends EntityEvent.
 */
public abstract class LivingEvent extends net.neoforged.bus.api.Event {
    private final LivingEntity entity;

    protected LivingEvent(LivingEntity entity) { this.entity = entity; }
    public LivingEntity getEntity() { return entity; }
}
