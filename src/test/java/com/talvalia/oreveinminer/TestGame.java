/*
 * Plays the game's part for the tests: starts the mod once per run through the entry points in
 * fabric.mod.json (the game's events are static, so a second start would register every handler
 * twice), then joins each test's new server with keys up, no screen and default client settings.
 */
package com.talvalia.oreveinminer;

import com.talvalia.oreveinminer.client.OreVeinminerClient;
import com.talvalia.oreveinminer.config.ClientVeinSettings;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import org.lwjgl.glfw.GLFW;

final class TestGame {
    static final int VEINMINE_KEY = GLFW.GLFW_KEY_5;
    static final int MENU_KEY = GLFW.GLFW_KEY_0;
    static final Minecraft CLIENT = Minecraft.getInstance();
    /** What the mod logged while it started. */
    static String startLog;

    private TestGame() {}

    /** A new server's player holding the tool (nothing when null), joined; no tick has run yet. */
    static ServerPlayer join(Item tool) {
        if (startLog == null) {
            PrintStream err = System.err;
            ByteArrayOutputStream log = new ByteArrayOutputStream();
            System.setErr(new PrintStream(log, true));
            FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
            FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class)
                    .forEach(ClientModInitializer::onInitializeClient);
            System.setErr(err);
            startLog = log.toString();
        }
        if (CLIENT.getConnection() != null) {
            CLIENT.leave();
        }
        CLIENT.gui.setScreen(null);
        KeyMapping.set(VEINMINE_KEY, false);
        while (OreVeinminerClient.MENU_KEY.consumeClick()) {
            // drops clicks left queued
        }
        ClientVeinSettings.oresEnabled = true;
        ClientVeinSettings.logsEnabled = true;
        ClientVeinSettings.shovelEnabled = true;
        ClientVeinSettings.maxBlocks = 32;
        ServerPlayer player = new ServerPlayer(new MinecraftServer());
        if (tool != null) {
            player.setMainHandItem(new ItemStack(tool));
        }
        CLIENT.join(player);
        return player;
    }

    /** Presses or releases a key by its code, then runs one client tick. */
    static void press(int keyCode, boolean down) {
        KeyMapping.set(keyCode, down);
        CLIENT.tick();
    }

    /** Breaks the first of a row of the block placed along x from 0,0,0; returns how many stand. */
    static int breakRow(ServerPlayer player, Block block, int length) {
        for (int x = 0; x < length; x++) {
            player.level().setBlock(new BlockPos(x, 0, 0), block.defaultBlockState());
        }
        player.gameMode.destroyBlock(new BlockPos(0, 0, 0));
        int standing = 0;
        for (int x = 0; x < length; x++) {
            standing += player.level().getBlockState(new BlockPos(x, 0, 0)).getBlock() == block ? 1 : 0;
        }
        return standing;
    }
}
