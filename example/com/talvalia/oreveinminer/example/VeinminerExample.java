/*
 * Plays the game's part on the stand-in: starts the mod through the entry points in
 * fabric.mod.json, places two iron-ore veins in stone and an oak log column, joins a player holding
 * an iron pickaxe and the veinmine key, breaks ore, switches ores off in the menu, breaks ore
 * again, then leaves and stops the server. Every figure printed is read from the world or screen.
 */
package com.talvalia.oreveinminer.example;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import org.lwjgl.glfw.GLFW;

/**
 * A walk-through in one main method: it builds a small world, plays the client's key presses and
 * menu clicks, and prints how many placed blocks still stand and the pickaxe's damage after each
 * break.
 */
public class VeinminerExample {
    public static void main(String[] args) {
        // The main entry points start before the client ones, as in TestGame; the handlers they
        // register are what react to the ticks, breaks and menu clicks below.
        FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class)
                .forEach(ClientModInitializer::onInitializeClient);

        MinecraftServer server = new MinecraftServer();
        ServerLevel level = server.overworld();
        // Fills a box of 12 on x by 5 on y and z with stone: i runs 0 to 299, x = i / 25, y = i /
        // 5 % 5, z = i % 5, so i = 137 gives 5,2,2. It runs first so the ores and logs placed next
        // replace stone.
        for (int i = 0; i < 12 * 5 * 5; i++) {
            level.setBlock(new BlockPos(i / 25, i / 5 % 5, i % 5), Blocks.STONE.defaultBlockState());
        }
        // 3,3,2 touches the first vein only at a corner; the log column touches it too.
        BlockPos[] firstVein = {new BlockPos(1, 1, 1), new BlockPos(2, 1, 1), new BlockPos(2, 2, 1), new BlockPos(3, 3, 2)};
        // x 8 and 9 are five blocks past the first vein's largest x of 3, with stone between, so
        // neither vein is a neighbour of the other.
        BlockPos[] secondVein = {new BlockPos(8, 1, 1), new BlockPos(9, 1, 1), new BlockPos(9, 1, 2)};
        // One column at x 1, z 2, y 0 to 3; its count in the first printout shows whether a
        // pickaxe vein spreads into another block type.
        BlockPos[] logs = {new BlockPos(1, 0, 2), new BlockPos(1, 1, 2), new BlockPos(1, 2, 2), new BlockPos(1, 3, 2)};
        place(level, firstVein, Blocks.IRON_ORE);
        place(level, secondVein, Blocks.IRON_ORE);
        place(level, logs, Blocks.OAK_LOG);

        ServerPlayer player = new ServerPlayer(server);
        ItemStack pickaxe = new ItemStack(Items.IRON_PICKAXE);
        player.setMainHandItem(pickaxe);
        Minecraft client = Minecraft.getInstance();
        client.join(player);
        // Key 5 is the veinmine key, as in TestGame; the tick sends the held key to the server,
        // which reads it when a block breaks.
        KeyMapping.set(GLFW.GLFW_KEY_5, true);
        client.tick();

        // standing counts every block that is not air, so the printout gives what the mod's
        // after-break handler removed besides this ore.
        player.gameMode.destroyBlock(firstVein[0]);
        System.out.println("Held 5 and broke one ore: " + standing(level, firstVein) + " of the vein's " + firstVein.length
                + " blocks left, " + standing(level, logs) + " of " + logs.length + " logs beside it, pickaxe wear "
                + pickaxe.getDamageValue());

        // Pressed and released before the tick: the press queues one click, so the menu still
        // opens on that tick with the key up, as in ClientTest.
        KeyMapping.set(GLFW.GLFW_KEY_0, true);
        KeyMapping.set(GLFW.GLFW_KEY_0, false);
        client.tick();
        printScreen(client, "Pressed 0:");
        ((Button) client.gui.screen().children().get(0)).onPress();
        printScreen(client, "Pressed the ores toggle:");
        // No parent was given, so closing leaves no screen; the next tick then sends the key as
        // held again, since an open screen counts as released.
        client.gui.screen().onClose();
        client.tick();

        // Key 5 was never released, so only the ores switch set in the menu decides whether this
        // vein spreads.
        player.gameMode.destroyBlock(secondVein[0]);
        System.out.println("Menu closed, broke one ore of the second vein: " + standing(level, secondVein) + " of its "
                + secondVein.length + " blocks stayed, pickaxe wear " + pickaxe.getDamageValue());

        // leave fires DISCONNECT, which drops the player's vein data; stopServer then clears
        // whatever is left.
        client.leave();
        server.stopServer();
        System.out.println("Left the server and stopped it");
    }

    private static void place(ServerLevel level, BlockPos[] positions, Block block) {
        for (BlockPos pos : positions) {
            level.setBlock(pos, block.defaultBlockState());
        }
    }

    /**
     * Anything other than air counts as standing, so a block replaced by another block still
     * counts.
     */
    private static int standing(ServerLevel level, BlockPos[] positions) {
        int count = 0;
        for (BlockPos pos : positions) {
            count += level.getBlockState(pos).getBlock() != Blocks.AIR ? 1 : 0;
        }
        return count;
    }

    /**
     * Needs a screen open, since screen() is used without a null check; lines() gives the drawn
     * text in order, title first and Done last, as ClientTest's expected list shows.
     */
    private static void printScreen(Minecraft client, String heading) {
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
        client.gui.screen().extractRenderState(graphics, 0, 0, 0);
        System.out.println(heading);
        graphics.lines().forEach(line -> System.out.println("  | " + line));
    }
}
