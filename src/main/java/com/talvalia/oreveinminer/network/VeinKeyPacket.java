/*
 * Carries one pressed-or-released flag for the veining key as a custom payload. handle stores the
 * flag in the player's OreVeinminer data, and it stays there until the next packet of this type
 * overwrites it.
 */
package com.talvalia.oreveinminer.network;

import com.talvalia.oreveinminer.OreVeinminer;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;

public final class VeinKeyPacket implements CustomPacketPayload {
    public static final Type<VeinKeyPacket> TYPE = new Type<>(
            Identifier.fromNamespaceAndPath("ore_veinminer", "vein_key"));

    public static final StreamCodec<RegistryFriendlyByteBuf, VeinKeyPacket> CODEC = new StreamCodec<>() {
        @Override public VeinKeyPacket decode(RegistryFriendlyByteBuf buf) { return VeinKeyPacket.decode(buf); }
        @Override public void encode(RegistryFriendlyByteBuf buf, VeinKeyPacket msg) { VeinKeyPacket.encode(msg, buf); }
    };

    private final boolean down;

    @Override public Type<? extends CustomPacketPayload> type() { return TYPE; }

    public VeinKeyPacket(boolean down) { this.down = down; }

    /**
     * One boolean is the whole wire format, so decode must read exactly that single value back.
     */
    public static void encode(VeinKeyPacket msg, FriendlyByteBuf buf) { buf.writeBoolean(msg.down); }

    public static VeinKeyPacket decode(FriendlyByteBuf buf) { return new VeinKeyPacket(buf.readBoolean()); }

    public static void handle(VeinKeyPacket msg, ServerPlayer player) {
        if (player == null) return;
        // Plain overwrite of the stored flag with no counting, so repeated packets with the same
        // value change nothing.
        OreVeinminer.getData(player).veinKeyDown = msg.down;
    }
}
