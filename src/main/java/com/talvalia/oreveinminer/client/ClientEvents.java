/*
 * Each client tick, mirrors the veinmine key's held state to the server and opens the veinminer
 * menu on its own key. Two static fields carry state across ticks: the connection last seen and
 * the key state last sent. When the connection object changes, settings are sent and the current
 * key state is always re-sent; otherwise a packet goes out only when the held state flips.
 */
package com.talvalia.oreveinminer.client;

import com.talvalia.oreveinminer.config.ClientVeinSettings;
import com.talvalia.oreveinminer.network.ModNetwork;
import com.talvalia.oreveinminer.network.VeinKeyPacket;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.resources.Identifier;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.listener.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.PacketDistributor;
import org.lwjgl.glfw.GLFW;

@Mod.EventBusSubscriber(modid = "ore_veinminer", value = Dist.CLIENT)
public class ClientEvents {
    public static final KeyMapping.Category CATEGORY =
        new KeyMapping.Category(Identifier.fromNamespaceAndPath("ore_veinminer", "veinminer"));

    public static final KeyMapping VEINMINE_KEY = new KeyMapping(
        "key.ore_veinminer.veinmine",
        GLFW.GLFW_KEY_5,
        CATEGORY
    );

    public static final KeyMapping MENU_KEY = new KeyMapping(
        "key.ore_veinminer.menu",
        GLFW.GLFW_KEY_0,
        CATEGORY
    );

    private static boolean lastVeinKeyDown = false;
    private static ClientPacketListener lastConnection = null;

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent.Post event) {
        Minecraft mc = Minecraft.getInstance();
        ClientPacketListener connection = mc.getConnection();
        // Without a player or connection, clearing state makes the next join count as a new
        // connection.
        if (mc.player == null || connection == null) {
            lastConnection = null;
            lastVeinKeyDown = false;
            return;
        }

        boolean newConnection = lastConnection != connection;
        if (newConnection) {
            lastConnection = connection;
            lastVeinKeyDown = false;
            // Make sure the server knows our settings
            ClientVeinSettings.sendToServer();
        }

        // An open screen counts as released, so opening one while holding the key sends false.
        boolean down = mc.gui.screen() == null && VEINMINE_KEY.isDown();
        if (newConnection || down != lastVeinKeyDown) {
            ModNetwork.CHANNEL.send(new VeinKeyPacket(down), PacketDistributor.SERVER.noArg());
            lastVeinKeyDown = down;
        }

        // Drains every queued press; presses made while a screen is open are dropped, not kept.
        while (MENU_KEY.consumeClick()) {
            if (mc.gui.screen() == null) {
                mc.gui.setScreen(new VeinminerMenuScreen(null));
            }
        }
    }
}
