/* Stand-in for Minecraft's ServerPlayer: a player on the server, with a main hand and a game mode. */
package net.minecraft.server.level;

import java.util.UUID;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class ServerPlayer extends Player {
    public final MinecraftServer server;
    public final ServerPlayerGameMode gameMode = new ServerPlayerGameMode(this);
    private final UUID uuid = UUID.randomUUID();
    private ItemStack mainHand = ItemStack.EMPTY;

    public ServerPlayer(MinecraftServer server) {
        this.server = server;
    }

    public UUID getUUID() {
        return uuid;
    }

    public ServerLevel level() {
        return server.overworld();
    }

    public ItemStack getMainHandItem() {
        return mainHand;
    }

    public void setMainHandItem(ItemStack stack) {
        mainHand = stack;
    }
}
