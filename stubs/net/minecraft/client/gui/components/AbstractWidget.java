/* Stand-in for Minecraft's AbstractWidget: a widget's bounds and message. */
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

/**
 * Holds only bounds and a message; Minecraft's widget also handles clicks and focus.
 */
public abstract class AbstractWidget {
    public int x;
    public int y;
    public int width;
    public int height;
    private Component message;

    protected AbstractWidget(int x, int y, int width, int height, Component message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public Component getMessage() {
        return message;
    }

    public void setMessage(Component message) {
        this.message = message;
    }
}
