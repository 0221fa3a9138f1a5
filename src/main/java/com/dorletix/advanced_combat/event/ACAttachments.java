package com.dorletix.advanced_combat.event;

import com.dorletix.advanced_combat.Advanced_combat;

import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

// Аттачменты боевой системы (не сохраняются вместе с игроком).
public class ACAttachments {
    public static final DeferredRegister<AttachmentType<?>> ATTACHMENT_TYPES = DeferredRegister.create(NeoForgeRegistries.Keys.ATTACHMENT_TYPES, Advanced_combat.MODID);

    // Игровое время последнего удара (для таймера комбо).
    public static final DeferredHolder<AttachmentType<?>, AttachmentType<Long>> LAST_HIT_TIME = ATTACHMENT_TYPES.register(
            "last_hit_time", () -> AttachmentType.builder(() -> 0L).build()
    );

    // Оставшиеся тики неуязвимости после рывка (Dash).
    public static final DeferredHolder<AttachmentType<?>, AttachmentType<Integer>> DASH_TICKS = ATTACHMENT_TYPES.register(
            "dash_ticks", () -> AttachmentType.builder(() -> 0).build()
    );
}
