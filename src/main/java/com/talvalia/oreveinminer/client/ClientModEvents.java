/*
 * Registers both key mappings held by ClientEvents during the key-registration event, which they
 * need before their held state or clicks can be read.
 */
package com.talvalia.oreveinminer.client;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.listener.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "ore_veinminer", value = Dist.CLIENT)
public class ClientModEvents {
	@SubscribeEvent
	public static void registerKeys(RegisterKeyMappingsEvent event) {
		event.register(ClientEvents.VEINMINE_KEY);
		event.register(ClientEvents.MENU_KEY);
	}
}
