/*
 * Registers the veinmine and menu keys and, every client tick, syncs with the server only when it
 * can accept both mod payloads. On each new connection it sends the full settings and the current
 * key state once, then resends the key state only when it changes; the menu key opens the settings
 * screen.
 */
package com.talvalia.oreveinminer.client;

import com.talvalia.oreveinminer.config.ClientVeinSettings;
import com.talvalia.oreveinminer.network.SettingsPacket;
import com.talvalia.oreveinminer.network.VeinKeyPacket;
import com.mojang.blaze3d.platform.InputConstants;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.resources.Identifier;
import org.lwjgl.glfw.GLFW;

public class OreVeinminerClient implements ClientModInitializer {
    public static final KeyMapping.Category CATEGORY = KeyMapping.Category.register(Identifier.fromNamespaceAndPath("ore_veinminer", "veinminer"));

    public static final KeyMapping VEINMINE_KEY = new KeyMapping(
            "key.ore_veinminer.veinmine",
            InputConstants.Type.KEYBOARD,
            GLFW.GLFW_KEY_5,
            CATEGORY
    );

    public static final KeyMapping MENU_KEY = new KeyMapping(
            "key.ore_veinminer.menu",
            InputConstants.Type.KEYBOARD,
            GLFW.GLFW_KEY_0,
            CATEGORY
    );

    /**
     * Track what the server was last told; both reset whenever there is no player, connection or
     * mod support, so the next join counts as new.
     */
    private static boolean lastVeinKeyDown = false;
    private static ClientPacketListener lastConnection = null;

    @Override
    public void onInitializeClient() {
        KeyMappingHelper.registerKeyMapping(VEINMINE_KEY);
        KeyMappingHelper.registerKeyMapping(MENU_KEY);

        ClientTickEvents.END_CLIENT_TICK.register(OreVeinminerClient::onClientTick);
    }

    private static void onClientTick(Minecraft mc) {
        ClientPacketListener connection = mc.getConnection();

        if (mc.player == null || connection == null) {
            lastConnection = null;
            lastVeinKeyDown = false;
            return;
        }

        boolean serverSupportsMod = ClientPlayNetworking.canSend(VeinKeyPacket.TYPE)
                && ClientPlayNetworking.canSend(SettingsPacket.TYPE);

        if (serverSupportsMod) {
            // Compared by identity: a different listener object means a fresh join, and the key
            // state is then sent even if unchanged.
            boolean newConnection = lastConnection != connection;

            if (newConnection) {
                lastConnection = connection;
                ClientVeinSettings.sendToServer();
            }

            // Any open screen counts as key up, so opening chat or an inventory while holding the
            // key sends a release.
            boolean down = mc.gui.screen() == null && VEINMINE_KEY.isDown();

            if (newConnection || down != lastVeinKeyDown) {
                ClientPlayNetworking.send(new VeinKeyPacket(down));
                lastVeinKeyDown = down;
            }
        } else {
            lastConnection = null;
            lastVeinKeyDown = false;
        }

        // Drains every queued press in one tick; presses while a screen is open are consumed
        // without effect, and the null parent makes closing the menu return straight to the game.
        while (MENU_KEY.consumeClick()) {
            if (mc.gui.screen() == null) {
                mc.gui.setScreen(new VeinminerMenuScreen(null));
            }
        }
    }
}
