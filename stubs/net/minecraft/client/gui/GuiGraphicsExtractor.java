/* Stand-in for Minecraft's GuiGraphicsExtractor: records the text drawn on a screen instead of rendering it. */
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.network.chat.Component;

public class GuiGraphicsExtractor {
    private final List<Map.Entry<Integer, String>> drawn = new ArrayList<>();

    public void centeredText(Font font, Component text, int x, int y, int argb) {
        drawn.add(Map.entry(y, text.toString()));
    }

    /**
     * The texts drawn so far, from the top of the screen down.
     */
    public List<String> lines() {
        return drawn.stream().sorted(Map.Entry.comparingByKey()).map(Map.Entry::getValue).toList();
    }
}
