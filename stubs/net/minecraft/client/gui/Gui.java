/* Stand-in for Minecraft's Gui: the screen that is open, if any. */
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;

public class Gui {
    private static final int WIDTH = 854;
    private static final int HEIGHT = 480;

    private Screen screen;

    public Screen screen() {
        return screen;
    }

    public void setScreen(Screen screen) {
        this.screen = screen;
        if (screen != null) {
            screen.init(Minecraft.getInstance(), WIDTH, HEIGHT);
        }
    }
}
