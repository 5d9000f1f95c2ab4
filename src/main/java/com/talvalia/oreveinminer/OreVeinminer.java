/*
 * Veinmining on the server: after a player breaks a block, a breadth-first search collects a
 * capped number of touching blocks of the same block type, and the player's game mode then breaks
 * each one as if mined by hand. Per-player switches and the vein key state live in a map keyed by
 * UUID, which getData fills on demand and which is emptied on disconnect and server stop. A
 * thread-local flag is raised during the chain of breaks so the break events those breaks fire
 * return at once.
 */
package com.talvalia.oreveinminer;

import com.talvalia.oreveinminer.network.ModNetwork;
import com.mojang.logging.LogUtils;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.UUID;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

import org.slf4j.Logger;

public class OreVeinminer implements ModInitializer {
    public static final String MOD_ID = "ore_veinminer";
    private static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Read at the top of onBlockBreak; true only between the set and the finally block of the vein
     * loop.
     */
    private static final ThreadLocal<Boolean> VEIN_MINING = ThreadLocal.withInitial(() -> false);
    /**
     * Entries are created with defaults on first getData, so a player who has sent no settings has
     * ores, logs and shovel enabled, a 32-block limit and the key treated as up.
     */
    private static final Map<UUID, PlayerVeinData> PLAYER_DATA = new HashMap<>();

    /**
     * A block in this tag or the next counts as ore before isOre falls back to the registry name.
     */
    private static final TagKey<Block> COMMON_ORES = TagKey.create(
            Registries.BLOCK,
            Identifier.fromNamespaceAndPath("c", "ores")
    );

    private static final TagKey<Block> FORGE_ORES = TagKey.create(
            Registries.BLOCK,
            Identifier.fromNamespaceAndPath("forge", "ores")
    );

    /**
     * Mutable state per player; maxBlocks may hold any int here because findConnectedVein clamps
     * it, and veinKeyDown must be true before any vein runs.
     */
    public static class PlayerVeinData {
        public boolean veinKeyDown = false;
        public boolean oresEnabled = true;
        public boolean logsEnabled = true;
        public boolean shovelEnabled = true;
        public int maxBlocks = 32;
    }

    @Override
    public void onInitialize() {
        ModNetwork.registerServerReceivers();

        // Registered on the AFTER event, so the origin block is already gone when the vein is
        // gathered; the instanceof checks limit veinmining to the server side.
        PlayerBlockBreakEvents.AFTER.register((world, playerEntity, pos, state, blockEntity) -> {
            if (world instanceof ServerLevel serverLevel && playerEntity instanceof ServerPlayer player) {
                onBlockBreak(serverLevel, player, pos, state);
            }
        });

        // Removing the entry drops the player's settings; after rejoining they start from defaults
        // until new values arrive.
        ServerPlayConnectionEvents.DISCONNECT.register((handler, server) ->
                PLAYER_DATA.remove(handler.player.getUUID())
        );

        ServerLifecycleEvents.SERVER_STOPPED.register(server ->
                PLAYER_DATA.clear()
        );

        LOGGER.info("Ore Veinminer loaded for Fabric");
    }

    /**
     * Never returns null: a missing entry is created and stored, so callers may write to the
     * returned object directly.
     */
    public static PlayerVeinData getData(ServerPlayer player) {
        return PLAYER_DATA.computeIfAbsent(player.getUUID(), id -> new PlayerVeinData());
    }

    private static void onBlockBreak(
            ServerLevel level,
            ServerPlayer player,
            BlockPos origin,
            BlockState originState
    ) {
        // Blocks broken by the vein miner itself must not start another vein
        if (VEIN_MINING.get()) {
            return;
        }

        PlayerVeinData data = getData(player);

        if (!data.veinKeyDown) {
            return;
        }

        ItemStack tool = player.getMainHandItem();
        if (tool.isEmpty()) {
            return;
        }

        // Each kind needs its switch on, a matching block and the matching tool tag; an axe on an
        // ore block, for example, fails all three and no vein runs.
        boolean oreTarget = data.oresEnabled
                && isOre(originState)
                && tool.typeHolder().is(ItemTags.PICKAXES);

        boolean logTarget = data.logsEnabled
                && originState.typeHolder().is(BlockTags.LOGS)
                && tool.typeHolder().is(ItemTags.AXES);

        boolean shovelTarget = data.shovelEnabled
                && isShovelBlock(originState)
                && tool.typeHolder().is(ItemTags.SHOVELS);

        if (!oreTarget && !logTarget && !shovelTarget) {
            return;
        }

        // Checked on the origin only, so a pickaxe too weak to get drops from the ore never starts
        // a vein.
        if (!tool.isCorrectToolForDrops(originState)) {
            return;
        }

        // With maxBlocks 32 the set holds at most 32 positions including the origin, so at most 31
        // more blocks are broken.
        Set<BlockPos> vein = findConnectedVein(level, origin, originState, data.maxBlocks);
        vein.remove(origin);

        // Cleared in finally so an exception from destroyBlock cannot leave this thread skipping
        // every later vein.
        VEIN_MINING.set(true);

        try {
            for (BlockPos pos : vein) {
                // Each destroyBlock may wear the tool; the loop stops once the stack is used up or
                // the main hand no longer holds the same stack object taken at the start.
                if (tool.isEmpty()) {
                    break;
                }

                if (player.getMainHandItem() != tool) {
                    break;
                }

                if (!level.hasChunkAt(pos)) {
                    continue;
                }

                // Re-read at break time because earlier breaks in this loop can change the world
                // after the search ran.
                BlockState targetState = level.getBlockState(pos);
                if (targetState.getBlock() != originState.getBlock()) {
                    continue;
                }

                player.gameMode.destroyBlock(pos);
            }
        } finally {
            VEIN_MINING.set(false);
        }
    }

    private static boolean isOre(BlockState state) {
        if (state.typeHolder().is(COMMON_ORES)) {
            return true;
        }

        if (state.typeHolder().is(FORGE_ORES)) {
            return true;
        }

        // Fallback for blocks in neither tag: any block whose registry path contains "ore" counts.
        Identifier id = BuiltInRegistries.BLOCK.getKey(state.getBlock());
        return id != null && id.getPath().contains("ore");
    }

    /**
     * Only gravel and clay qualify; other shovel-mined blocks never start a vein.
     */
    private static boolean isShovelBlock(BlockState state) {
        return state.getBlock() == Blocks.GRAVEL || state.getBlock() == Blocks.CLAY;
    }

    private static Set<BlockPos> findConnectedVein(
            ServerLevel level,
            BlockPos origin,
            BlockState originState,
            int maxBlocks
    ) {
        // Insertion order is discovery order, so the caller breaks blocks nearest the origin
        // first.
        Set<BlockPos> found = new LinkedHashSet<>();
        Queue<BlockPos> queue = new ArrayDeque<>();

        // Vein size (origin included) is kept between 2 and 32 blocks
        int cap = Math.max(2, Math.min(32, maxBlocks));

        found.add(origin);
        queue.add(origin);

        // Scans all 26 neighbours, diagonals included, and matches on Block alone, so differing
        // states of one block still join; maxBlocks 100 gives cap 32 and maxBlocks 0 gives cap 2.
        while (!queue.isEmpty() && found.size() < cap) {
            BlockPos current = queue.poll();

            for (int dx = -1; dx <= 1; dx++) {
                for (int dy = -1; dy <= 1; dy++) {
                    for (int dz = -1; dz <= 1; dz++) {
                        if (dx == 0 && dy == 0 && dz == 0) {
                            continue;
                        }

                        BlockPos next = current.offset(dx, dy, dz);

                        if (found.contains(next)) {
                            continue;
                        }

                        // Unloaded positions are skipped rather than loaded, so a vein stops at an
                        // unloaded chunk border.
                        if (!level.hasChunkAt(next)) {
                            continue;
                        }

                        BlockState nextState = level.getBlockState(next);

                        if (nextState.getBlock() != originState.getBlock()) {
                            continue;
                        }

                        found.add(next);
                        queue.add(next);

                        // Returning here stops as soon as the cap is reached, even partway through
                        // one block's neighbours.
                        if (found.size() >= cap) {
                            return found;
                        }
                    }
                }
            }
        }

        return found;
    }
}
