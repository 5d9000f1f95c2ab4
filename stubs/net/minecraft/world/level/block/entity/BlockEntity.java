/* Stand-in for Minecraft's BlockEntity, used here as a type only. */
package net.minecraft.world.level.block.entity;

public class BlockEntity {
}
