/* Stand-in for Minecraft's ServerPlayerGameMode: breaks blocks for its player as the game does. */
package net.minecraft.server.level;

import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class ServerPlayerGameMode {
    private final ServerPlayer player;

    public ServerPlayerGameMode(ServerPlayer player) {
        this.player = player;
    }

    /**
     * Sets air, wears the held tool by one use, then fires PlayerBlockBreakEvents.AFTER with the
     * old state; false when there was no block to break.
     */
    public boolean destroyBlock(BlockPos pos) {
        ServerLevel level = player.level();
        BlockState state = level.getBlockState(pos);
        if (state.getBlock() == Blocks.AIR) {
            return false;
        }
        level.setBlock(pos, Blocks.AIR.defaultBlockState());
        player.getMainHandItem().hurtAndBreak(1);
        PlayerBlockBreakEvents.AFTER.invoker().afterBlockBreak(level, player, pos, state, null);
        return true;
    }
}
