/*
 * Settings screen for the vein options: three toggle buttons and a slider write straight into the
 * static fields of ClientVeinSettings and send the whole set to the server after every change,
 * while Done or closing returns to the parent screen. Widgets stack in a 260-pixel column centred
 * horizontally, starting 75 pixels above the middle.
 */
package com.talvalia.oreveinminer.client;

import com.talvalia.oreveinminer.config.ClientVeinSettings;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractSliderButton;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;

public class VeinminerMenuScreen extends Screen {
    /**
     * May be null, as when opened by the menu key; setScreen(null) then returns to the game.
     */
    private final Screen parent;

    public VeinminerMenuScreen(Screen parent) {
        super(Component.literal("Veinminer Menu"));
        this.parent = parent;
    }

    @Override
    protected void init() {
        int centerX = width / 2;
        int y = height / 2 - 75;
        int buttonWidth = 260;
        int buttonX = centerX - buttonWidth / 2;

        // Each toggle flips its field, rebuilds its own label from the new value and sends at
        // once, so the server never waits for Done; rows sit 28 pixels apart, with wider gaps
        // before the slider and Done.
        addRenderableWidget(Button.builder(
                toggleText("Pickaxe Veinminer (Ores): ", ClientVeinSettings.oresEnabled),
                button -> {
                    ClientVeinSettings.oresEnabled = !ClientVeinSettings.oresEnabled;
                    button.setMessage(toggleText("Pickaxe Veinminer (Ores): ", ClientVeinSettings.oresEnabled));
                    ClientVeinSettings.sendToServer();
                }
        ).bounds(buttonX, y, buttonWidth, 20).build());

        addRenderableWidget(Button.builder(
                toggleText("Axe Veinminer (Logs): ", ClientVeinSettings.logsEnabled),
                button -> {
                    ClientVeinSettings.logsEnabled = !ClientVeinSettings.logsEnabled;
                    button.setMessage(toggleText("Axe Veinminer (Logs): ", ClientVeinSettings.logsEnabled));
                    ClientVeinSettings.sendToServer();
                }
        ).bounds(buttonX, y + 28, buttonWidth, 20).build());

        addRenderableWidget(Button.builder(
                toggleText("Shovel Veinminer (Gravel/Clay): ", ClientVeinSettings.shovelEnabled),
                button -> {
                    ClientVeinSettings.shovelEnabled = !ClientVeinSettings.shovelEnabled;
                    button.setMessage(toggleText("Shovel Veinminer (Gravel/Clay): ", ClientVeinSettings.shovelEnabled));
                    ClientVeinSettings.sendToServer();
                }
        ).bounds(buttonX, y + 56, buttonWidth, 20).build());

        addRenderableWidget(new MaxBlocksSlider(buttonX, y + 88, buttonWidth, 20));

        addRenderableWidget(Button.builder(
                Component.literal("Done"),
                button -> minecraft.gui.setScreen(parent)
        ).bounds(buttonX, y + 124, buttonWidth, 20).build());
    }

    /**
     * Builds, for example, "Axe Veinminer (Logs): " followed by a green TRUE or a red FALSE.
     */
    private static Component toggleText(String label, boolean enabled) {
        MutableComponent text = Component.literal(label);
        text.append(Component.literal(enabled ? "TRUE" : "FALSE")
                .withStyle(enabled ? ChatFormatting.GREEN : ChatFormatting.RED));
        return text;
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        super.extractRenderState(graphics, mouseX, mouseY, partialTick);
        // Title is placed 30 pixels above the first button; -1 as an ARGB int is opaque white.
        graphics.centeredText(font, title, width / 2, height / 2 - 105, -1);
    }

    @Override
    public void onClose() {
        minecraft.gui.setScreen(parent);
    }

    @Override
    public boolean isPauseScreen() {
        // Returning false keeps a singleplayer world running while the menu is open.
        return false;
    }

    /**
     * Holds a 0..1 value; the block count is derived from it on demand rather than kept in its own
     * field.
     */
    private static class MaxBlocksSlider extends AbstractSliderButton {
        public MaxBlocksSlider(int x, int y, int width, int height) {
            super(x, y, width, height, Component.empty(), valueFromBlocks(ClientVeinSettings.maxBlocks));
            // The super call gets an empty message, so the label is filled in here from the
            // starting value.
            updateMessage();
        }

        // Maps 2..32 blocks onto the slider's 0..1 range
        private static double valueFromBlocks(int blocks) {
            // For example 17 gives (17 - 2) / 30 = 0.5, and 50 is clamped to 32 and gives 1.0.
            int clamped = Math.max(2, Math.min(32, blocks));
            return (clamped - 2) / 30.0;
        }

        private int blocksFromValue() {
            // Inverse of valueFromBlocks, rounded to the nearest block: 0.5 gives 2 + 15 = 17, and
            // 0.51 gives 2 + round(15.3) = 17 as well.
            return 2 + (int) Math.round(this.value * 30.0);
        }

        @Override
        protected void updateMessage() {
            this.setMessage(Component.literal("Max blocks breakable: " + blocksFromValue()));
        }

        @Override
        protected void applyValue() {
            // Runs each time the slider takes a new value, so one drag can send several settings
            // updates.
            ClientVeinSettings.maxBlocks = blocksFromValue();
            ClientVeinSettings.sendToServer();
        }
    }
}
