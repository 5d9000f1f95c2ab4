/* Stand-in for Minecraft's MutableComponent: text with appended parts and a colour. */
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    private final String text;
    private final List<Component> siblings = new ArrayList<>();
    private ChatFormatting colour;

    MutableComponent(String text) {
        this.text = text;
    }

    public MutableComponent append(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    public MutableComponent withStyle(ChatFormatting colour) {
        this.colour = colour;
        return this;
    }

    /** The text as a screen shows it, each coloured part led by its colour, e.g. "[GREEN]TRUE". */
    @Override
    public String toString() {
        StringBuilder result = new StringBuilder(colour == null ? text : "[" + colour + "]" + text);
        siblings.forEach(result::append);
        return result.toString();
    }
}
