/*
 * Client-side veining preferences held in static fields. Edits only reach the server when
 * sendToServer packs all four values into one SettingsPacket.
 */
package com.talvalia.oreveinminer.config;

import com.talvalia.oreveinminer.network.SettingsPacket;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.client.Minecraft;

public class ClientVeinSettings {

    public static boolean oresEnabled  = true;
    public static boolean logsEnabled  = true;
    public static boolean shovelEnabled = true;
    public static int     maxBlocks     = 32;

    public static void sendToServer() {
        // Sends nothing when there is no connection or the server cannot receive the settings
        // channel, so the call is then a no-op.
        if (Minecraft.getInstance().getConnection() != null
                && ClientPlayNetworking.canSend(SettingsPacket.TYPE)) {
            ClientPlayNetworking.send(new SettingsPacket(oresEnabled, logsEnabled, shovelEnabled, maxBlocks));
        }
    }
}
