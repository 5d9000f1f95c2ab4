/* Stand-in for Minecraft's client: its player, screen and connection, joined to the server in this process. */
package net.minecraft.client;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public LocalPlayer player;
    public final Gui gui = new Gui();
    public final Font font = new Font();
    private ClientPacketListener connection;

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    public ClientPacketListener getConnection() {
        return connection;
    }

    /** Joins the server as the given player; each join makes a new connection. */
    public void join(ServerPlayer serverPlayer) {
        connection = new ClientPacketListener(new ServerGamePacketListenerImpl(serverPlayer));
        player = new LocalPlayer();
    }

    /** Leaves the server, which then fires DISCONNECT for the player's connection. */
    public void leave() {
        ServerGamePacketListenerImpl handler = connection.serverListener;
        connection = null;
        player = null;
        ServerPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(handler, handler.player.server);
    }

    public void tick() {
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }
}
