/*
 * Veinmining as a player does it: the veinmine key held on the client, one block broken through
 * the server's game mode, and the mod's after-break handler breaking the rest of the vein.
 */
package com.talvalia.oreveinminer;

import static com.talvalia.oreveinminer.TestGame.CLIENT;
import static com.talvalia.oreveinminer.TestGame.VEINMINE_KEY;
import static com.talvalia.oreveinminer.TestGame.breakRow;
import static com.talvalia.oreveinminer.TestGame.join;
import static com.talvalia.oreveinminer.TestGame.press;
import static org.junit.jupiter.api.Assertions.*;

import com.talvalia.oreveinminer.client.VeinminerMenuScreen;
import com.talvalia.oreveinminer.config.ClientVeinSettings;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

/**
 * Each test builds blocks by hand and counts what still stands after one break.
 */
class VeinminingTest {

    /** With the key held, breaks the first of a row of three; returns how many stand. */
    private static int mined(Item tool, Block block) {
        // A fresh join each call, so every case starts from the default settings and a released
        // key. Of the three blocks, 0 standing means the whole row broke and 2 means only the hit
        // block.
        ServerPlayer player = join(tool);
        press(VEINMINE_KEY, true);
        return breakRow(player, block, 3);
    }

    @Test
    void oreVeinTakesDiagonalNeighboursOfTheSameBlockOnly() {
        ServerPlayer player = join(Items.IRON_PICKAXE);
        press(VEINMINE_KEY, true);
        // Corner to corner: ore, ore, stone, and an ore that touches only the stone.
        Block[] blocks = {Blocks.IRON_ORE, Blocks.IRON_ORE, Blocks.STONE, Blocks.IRON_ORE};
        // Each block sits on the diagonal i,i,i, so it touches the next one only at a corner.
        for (int i = 0; i < 4; i++) {
            player.level().setBlock(new BlockPos(i, i, i), blocks[i].defaultBlockState());
        }
        player.gameMode.destroyBlock(new BlockPos(0, 0, 0));
        for (int i = 0; i < 4; i++) {
            // The two ores go, while the stone and the ore past it stay: a vein does not pass
            // through other blocks.
            assertEquals(i < 2 ? Blocks.AIR : blocks[i], player.level().getBlockState(new BlockPos(i, i, i)).getBlock());
        }
        // One point of wear for each ore broken, the hit block included.
        assertEquals(2, player.getMainHandItem().getDamageValue());
    }

    @Test
    void logAndShovelVeinsBreakWithTheirTools() {
        assertEquals(0, mined(Items.IRON_AXE, Blocks.OAK_LOG));
        assertEquals(0, mined(Items.IRON_SHOVEL, Blocks.GRAVEL));
        assertEquals(0, mined(Items.IRON_SHOVEL, Blocks.CLAY));
        // Dirt with a shovel breaks only the hit block, leaving 2 of 3.
        assertEquals(2, mined(Items.IRON_SHOVEL, Blocks.DIRT), "gravel and clay only");
        assertEquals(0, mined(Items.DIAMOND_PICKAXE, Blocks.ANCIENT_DEBRIS), "an ore by its tag alone");
    }

    @Test
    void limitCountsTheFirstBlockAndIsClampedTo2Through32() {
        ServerPlayer player = join(Items.IRON_PICKAXE);
        press(VEINMINE_KEY, true);
        ClientVeinSettings.maxBlocks = 0;
        ClientVeinSettings.sendToServer();
        // A maxBlocks of 0 is raised to 2.
        assertEquals(2, OreVeinminer.getData(player).maxBlocks);
        // Blocks that the vein breaks start no vein of their own, or the whole row would go.
        assertEquals(3, breakRow(player, Blocks.IRON_ORE, 5));
        ClientVeinSettings.maxBlocks = 100;
        ClientVeinSettings.sendToServer();
        assertEquals(32, OreVeinminer.getData(player).maxBlocks);
    }

    @Test
    void wornOutToolStopsTheVein() {
        ServerPlayer player = join(Items.IRON_PICKAXE);
        press(VEINMINE_KEY, true);
        // Two uses are left: both ores break, the pickaxe breaks with them, and 3 of 5 stand.
        player.getMainHandItem().setDamageValue(Items.IRON_PICKAXE.maxDamage - 2);
        assertEquals(3, breakRow(player, Blocks.IRON_ORE, 5));
        assertTrue(player.getMainHandItem().isEmpty());
    }

    @Test
    void oneBlockOnlyWithoutKeyToolOrSwitch() {
        // A null tool means an empty hand.
        assertEquals(2, mined(null, Blocks.IRON_ORE), "empty hand");
        assertEquals(2, mined(Items.WOODEN_PICKAXE, Blocks.IRON_ORE), "too weak a pickaxe");
        assertEquals(2, mined(Items.IRON_AXE, Blocks.IRON_ORE), "axe on ore");

        ServerPlayer player = join(Items.IRON_PICKAXE);
        // A tick with no press sends the key as released.
        CLIENT.tick();
        assertEquals(2, breakRow(player, Blocks.IRON_ORE, 3), "key released");

        press(VEINMINE_KEY, true);
        CLIENT.gui.setScreen(new VeinminerMenuScreen(null));
        CLIENT.tick();
        assertEquals(2, breakRow(player, Blocks.IRON_ORE, 3), "screen open");

        CLIENT.gui.setScreen(null);
        ClientVeinSettings.oresEnabled = false;
        // The tick also resends the settings, so ores stay off whichever send arrives last.
        ClientVeinSettings.sendToServer();
        CLIENT.tick();
        assertEquals(2, breakRow(player, Blocks.IRON_ORE, 3), "ores switched off");
    }
}
