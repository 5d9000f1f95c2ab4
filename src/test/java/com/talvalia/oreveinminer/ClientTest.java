/*
 * The client side as the game drives it: the mod's start, its client tick sending the vein key and
 * the settings, the menu opened by its key, and what the server keeps of a player over a
 * disconnect and a server stop.
 */
package com.talvalia.oreveinminer;

import static com.talvalia.oreveinminer.TestGame.CLIENT;
import static com.talvalia.oreveinminer.TestGame.MENU_KEY;
import static com.talvalia.oreveinminer.TestGame.VEINMINE_KEY;
import static com.talvalia.oreveinminer.TestGame.join;
import static com.talvalia.oreveinminer.TestGame.press;
import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talvalia.oreveinminer.OreVeinminer.PlayerVeinData;
import com.talvalia.oreveinminer.client.OreVeinminerClient;
import com.talvalia.oreveinminer.client.VeinminerMenuScreen;
import com.talvalia.oreveinminer.config.ClientVeinSettings;
import com.talvalia.oreveinminer.network.SettingsPacket;
import com.talvalia.oreveinminer.network.VeinKeyPacket;

import java.io.InputStreamReader;
import java.util.List;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractSliderButton;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;

class ClientTest {

    /**
     * The server's copy of the player's settings in a fixed order: ores, logs, shovel, maxBlocks,
     * veinKeyDown; the defaults read (true, true, true, 32, false).
     */
    private static List<Object> settings(ServerPlayer player) {
        PlayerVeinData data = OreVeinminer.getData(player);
        return List.of(data.oresEnabled, data.logsEnabled, data.shovelEnabled, data.maxBlocks, data.veinKeyDown);
    }

    @Test
    void startRegistersKeysNamedInTheLangFilePayloadsAndLogs() {
        // join starts the mod only on its first call in a run, so startLog holds the first start's
        // System.err output, whichever test runs first.
        join(Items.IRON_PICKAXE);
        assertTrue(TestGame.startLog.contains("Ore Veinminer loaded for Fabric"), TestGame.startLog);
        // canSend needs a connection as well as a server receiver, so it is checked only after
        // join.
        assertTrue(ClientPlayNetworking.canSend(VeinKeyPacket.TYPE) && ClientPlayNetworking.canSend(SettingsPacket.TYPE));
        JsonObject lang = JsonParser.parseReader(new InputStreamReader(
                getClass().getResourceAsStream("/assets/ore_veinminer/lang/en_us.json"))).getAsJsonObject();
        // Both mappings, the vein key and the menu key, must have their names as keys in the lang
        // file.
        assertEquals(2, KeyMapping.REGISTERED.size());
        for (KeyMapping mapping : KeyMapping.REGISTERED) {
            assertTrue(lang.has(mapping.getName()), mapping.getName());
        }
        Identifier category = OreVeinminerClient.CATEGORY.id();
        // The category's lang key is built as key.category.<namespace>.<path>.
        assertTrue(lang.has("key.category." + category.namespace() + "." + category.path()));
    }

    @Test
    void veinKeyAndSettingsReachTheServerThroughBytes() {
        ServerPlayer player = join(Items.IRON_PICKAXE);
        ClientVeinSettings.oresEnabled = false;
        ClientVeinSettings.shovelEnabled = false;
        ClientVeinSettings.maxBlocks = 7;
        press(VEINMINE_KEY, true);
        // sendToServer was never called, yet ores false and 7 arrived: the tick that carries the
        // key also sends the settings.
        assertEquals(List.of(false, true, false, 7, true), settings(player));
        CLIENT.gui.setScreen(new VeinminerMenuScreen(null));
        // The key is still down, but a tick with a screen open sends it as released.
        CLIENT.tick();
        assertFalse(OreVeinminer.getData(player).veinKeyDown, "an open screen counts as released");
        CLIENT.gui.setScreen(null);
        press(VEINMINE_KEY, false);
        assertFalse(OreVeinminer.getData(player).veinKeyDown);

        CLIENT.leave();
        // With no connection left, sending the settings must return quietly rather than fail.
        assertDoesNotThrow(ClientVeinSettings::sendToServer);
    }

    @Test
    void menuOpensOnItsKeyAndSendsEachChange() {
        ServerPlayer player = join(Items.IRON_PICKAXE);
        KeyMapping.set(MENU_KEY, true);
        // set queued a click, so the menu opens on this tick even though the key is now up.
        press(MENU_KEY, false);
        Screen menu = CLIENT.gui.screen();
        assertFalse(menu.isPauseScreen());
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
        menu.extractRenderState(graphics, 0, 0, 0);
        // Before any change, all three switches show green TRUE and the slider shows 32.
        assertEquals(List.of("Veinminer Menu", "Pickaxe Veinminer (Ores): [GREEN]TRUE", "Axe Veinminer (Logs): [GREEN]TRUE",
                "Shovel Veinminer (Gravel/Clay): [GREEN]TRUE", "Max blocks breakable: 32", "Done"), graphics.lines());

        ((Button) menu.children().get(0)).onPress();
        assertEquals("Pickaxe Veinminer (Ores): [RED]FALSE", menu.children().get(0).getMessage().toString());
        // The change arrives without a tick; veinKeyDown is false because the vein key was never
        // held in this test.
        assertEquals(List.of(false, true, true, 32, false), settings(player));
        ((Button) menu.children().get(1)).onPress();
        ((Button) menu.children().get(2)).onPress();
        assertEquals("Shovel Veinminer (Gravel/Clay): [RED]FALSE", menu.children().get(2).getMessage().toString());
        ((AbstractSliderButton) menu.children().get(3)).setValue(0.5);
        // 0.5 gives 17, halfway along 2 to 32: 2 + 0.5 × 30 = 17.
        assertEquals("Max blocks breakable: 17", menu.children().get(3).getMessage().toString());
        assertEquals(List.of(false, false, false, 17, false), settings(player));

        KeyMapping.set(MENU_KEY, true);
        press(MENU_KEY, false);
        // The press still queues a click, but the tick ignores it while a screen is open.
        assertSame(menu, CLIENT.gui.screen(), "the menu key does nothing while a screen is open");
        ((Button) menu.children().get(4)).onPress();
        // Done on a menu with no parent leaves no screen.
        assertNull(CLIENT.gui.screen());
        Screen child = new VeinminerMenuScreen(menu);
        CLIENT.gui.setScreen(child);
        ((Button) child.children().get(4)).onPress();
        // With a parent, both Done and onClose go back to that parent.
        assertSame(menu, CLIENT.gui.screen());
        CLIENT.gui.setScreen(child);
        child.onClose();
        assertSame(menu, CLIENT.gui.screen());
    }

    @Test
    void playerDataIsDroppedOnDisconnectAndClearedOnServerStop() {
        ServerPlayer player = join(Items.IRON_PICKAXE);
        ClientVeinSettings.oresEnabled = false;
        press(VEINMINE_KEY, true);
        List<Object> sent = settings(player);
        List<Object> defaults = List.of(true, true, true, 32, false);

        CLIENT.leave();
        CLIENT.join(player);
        // Disconnect dropped the stored data, so the rejoined player reads the defaults.
        assertEquals(defaults, settings(player), "defaults until the client sends again");
        CLIENT.tick();
        // The key is still down from the earlier press, so the first tick on the new connection
        // sends both the key and the settings.
        assertEquals(sent, settings(player), "a new connection sends settings and the held key");
        player.server.stopServer();
        // Stopping the server clears the stored data, so the same player object reads the defaults
        // again.
        assertEquals(defaults, settings(player));
    }
}
