/*
 * Declares five sound events under the advanced_combat namespace through a deferred register, so
 * each holder can only be resolved after SOUNDS has been attached to the mod event bus and
 * registration has run.
 */
package com.dorletix.advanced_combat.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ACSounds {
    public static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(Registries.SOUND_EVENT, "advanced_combat");

    public static final DeferredHolder<SoundEvent, SoundEvent> RANK_UP_COOL = register("rank_cool");
    public static final DeferredHolder<SoundEvent, SoundEvent> RANK_UP_AWESOME = register("rank_awesome");
    public static final DeferredHolder<SoundEvent, SoundEvent> RANK_UP_MADNESS = register("rank_madness");
    public static final DeferredHolder<SoundEvent, SoundEvent> RANK_UP_ULTRAKILL = register("rank_ultrakill");
    public static final DeferredHolder<SoundEvent, SoundEvent> BERSERK_MUSIC = register("berserk_music");

    /**
     * The given name is used both as the registry path and as the sound id; for example,
     * "rank_cool" becomes advanced_combat:rank_cool. A variable-range event's audible distance
     * scales with the volume it is played at.
     */
    private static DeferredHolder<SoundEvent, SoundEvent> register(String name) {
        return SOUNDS.register(name, () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("advanced_combat", name)));
    }
}
