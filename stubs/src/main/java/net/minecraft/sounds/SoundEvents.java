// Minecraft stand-in.
package net.minecraft.sounds;

import static net.minecraft.resources.ResourceLocation.withDefaultNamespace;
import static net.minecraft.sounds.SoundEvent.createVariableRangeEvent;

public class SoundEvents {
    public static final SoundEvent PLAYER_ATTACK_SWEEP = createVariableRangeEvent(withDefaultNamespace("entity.player.attack.sweep")),
            PLAYER_ATTACK_KNOCKBACK = createVariableRangeEvent(withDefaultNamespace("entity.player.attack.knockback")),
            MACE_SMASH_GROUND = createVariableRangeEvent(withDefaultNamespace("item.mace.smash_ground"));
}
