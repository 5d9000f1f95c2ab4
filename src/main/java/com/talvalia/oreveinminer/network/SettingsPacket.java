/*
 * Carries a player's four veining settings to the server as a custom payload. The CODEC delegates
 * to the static encode and decode, which must agree on field order: three booleans, then an int.
 * On receipt, handle copies the values into the per-player data kept by OreVeinminer, clamping the
 * block limit on the way.
 */
package com.talvalia.oreveinminer.network;

import com.talvalia.oreveinminer.OreVeinminer;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;

public final class SettingsPacket implements CustomPacketPayload {
    public static final Type<SettingsPacket> TYPE = new Type<>(
            Identifier.fromNamespaceAndPath("ore_veinminer", "settings"));

    public static final StreamCodec<RegistryFriendlyByteBuf, SettingsPacket> CODEC = new StreamCodec<>() {
        @Override public SettingsPacket decode(RegistryFriendlyByteBuf buf) { return SettingsPacket.decode(buf); }
        @Override public void encode(RegistryFriendlyByteBuf buf, SettingsPacket msg) { SettingsPacket.encode(msg, buf); }
    };

    private final boolean oresEnabled;
    private final boolean logsEnabled;
    private final boolean shovelEnabled;
    private final int maxBlocks;

    @Override public Type<? extends CustomPacketPayload> type() { return TYPE; }

    public SettingsPacket(boolean oresEnabled, boolean logsEnabled, boolean shovelEnabled, int maxBlocks) {
        this.oresEnabled   = oresEnabled;
        this.logsEnabled   = logsEnabled;
        this.shovelEnabled = shovelEnabled;
        this.maxBlocks     = maxBlocks;
    }

    /**
     * Fields are written in a fixed order with no tags. decode reads them back by position, so
     * reordering either side silently swaps the settings.
     */
    public static void encode(SettingsPacket msg, FriendlyByteBuf buf) {
        buf.writeBoolean(msg.oresEnabled);
        buf.writeBoolean(msg.logsEnabled);
        buf.writeBoolean(msg.shovelEnabled);
        buf.writeInt(msg.maxBlocks);
    }

    public static SettingsPacket decode(FriendlyByteBuf buf) {
        return new SettingsPacket(buf.readBoolean(), buf.readBoolean(), buf.readBoolean(), buf.readInt());
    }

    public static void handle(SettingsPacket msg, ServerPlayer player) {
        // Without a player there is no data to update, so nothing changes.
        if (player == null) return;
        OreVeinminer.PlayerVeinData data = OreVeinminer.getData(player);
        data.oresEnabled   = msg.oresEnabled;
        data.logsEnabled   = msg.logsEnabled;
        data.shovelEnabled = msg.shovelEnabled;
        // Clamps the client's value to 2..32 whatever it sent, so 100 becomes 32 and 0 or any
        // negative becomes 2.
        data.maxBlocks     = Math.max(2, Math.min(32, msg.maxBlocks));
    }
}
