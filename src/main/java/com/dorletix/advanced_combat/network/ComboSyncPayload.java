/*
 * Carries a combo count and a last-hit time as a custom network payload, written and read by one
 * codec.
 */
package com.dorletix.advanced_combat.network;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record ComboSyncPayload(int combo, long lastHitTime) implements CustomPacketPayload {
    public static final Type<ComboSyncPayload> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("advanced_combat", "combo_sync"));
    /**
     * The order of the fields in the composite sets the order on the wire: combo first, then
     * lastHitTime, matching the constructor's parameters. Variable-length encoding keeps small
     * values to few bytes.
     */
    public static final StreamCodec<FriendlyByteBuf, ComboSyncPayload> CODEC = StreamCodec.composite(
            ByteBufCodecs.VAR_INT, ComboSyncPayload::combo,
            ByteBufCodecs.VAR_LONG, ComboSyncPayload::lastHitTime,
            ComboSyncPayload::new
    );
    @Override public Type<? extends CustomPacketPayload> type() { return TYPE; }
}
