/* Stand-in for Minecraft's Player, the common type of the server's and the client's player. */
package net.minecraft.world.entity.player;

public abstract class Player {
}
