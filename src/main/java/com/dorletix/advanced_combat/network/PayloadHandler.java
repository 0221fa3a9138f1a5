package com.dorletix.advanced_combat.network;

import com.dorletix.advanced_combat.Advanced_combat;
import com.dorletix.advanced_combat.event.ACAttachments;

import net.neoforged.neoforge.network.handling.IPayloadContext;

// Обработчик пакетов на клиенте.
public class PayloadHandler {

    // Сохраняем комбо и время удара на игроке клиента, их читает HUD.
    public static void handleComboSync(final ComboSyncPayload payload, final IPayloadContext context) {
        context.player().setData(Advanced_combat.COMBO_COUNTER, payload.combo());
        context.player().setData(ACAttachments.LAST_HIT_TIME, payload.lastHitTime());
    }
}
