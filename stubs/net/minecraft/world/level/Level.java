/* Stand-in for Minecraft's Level: the blocks placed in a world, air everywhere else. */
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class Level {
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    /** The 16 by 16 columns in which a block has been set count as loaded. */
    private final Set<List<Integer>> loadedChunks = new HashSet<>();

    public BlockState getBlockState(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState());
    }

    public boolean hasChunkAt(BlockPos pos) {
        return loadedChunks.contains(List.of(pos.x() >> 4, pos.z() >> 4));
    }

    public void setBlock(BlockPos pos, BlockState state) {
        blocks.put(pos, state);
        loadedChunks.add(List.of(pos.x() >> 4, pos.z() >> 4));
    }
}
