/*
 * Registers two client-to-server payload types with their codecs, then attaches server receivers
 * that pass each decoded payload and its sending player to that packet's static handle method;
 * call once during server-side initialization.
 */
package com.talvalia.oreveinminer.network;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;

public final class ModNetwork {
    private ModNetwork() {}

    public static void registerServerReceivers() {
        // Payload types are registered before the receivers below, which need the type already
        // known.
        PayloadTypeRegistry.serverboundPlay().register(VeinKeyPacket.TYPE, VeinKeyPacket.CODEC);
        PayloadTypeRegistry.serverboundPlay().register(SettingsPacket.TYPE, SettingsPacket.CODEC);

        ServerPlayNetworking.registerGlobalReceiver(
                VeinKeyPacket.TYPE,
                (payload, context) -> VeinKeyPacket.handle(payload, context.player()));

        ServerPlayNetworking.registerGlobalReceiver(
                SettingsPacket.TYPE,
                (payload, context) -> SettingsPacket.handle(payload, context.player()));
    }
}
