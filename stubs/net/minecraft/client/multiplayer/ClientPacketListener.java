/* Stand-in for Minecraft's ClientPacketListener: the client's end of the connection, joined to the server's end. */
package net.minecraft.client.multiplayer;

import net.minecraft.server.network.ServerGamePacketListenerImpl;

public class ClientPacketListener {
    public final ServerGamePacketListenerImpl serverListener;

    public ClientPacketListener(ServerGamePacketListenerImpl serverListener) {
        this.serverListener = serverListener;
    }
}
