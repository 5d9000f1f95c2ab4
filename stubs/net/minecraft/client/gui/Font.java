/* Stand-in for Minecraft's Font, used here as a type only. */
package net.minecraft.client.gui;

public class Font {
}
