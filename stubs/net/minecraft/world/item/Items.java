/* Stand-in for Minecraft's Items: the few tools that the example and the tests hold. */
package net.minecraft.world.item;

import net.minecraft.tags.ItemTags;

public final class Items {
    private Items() {}

    public static final Item WOODEN_PICKAXE = new Item(ItemTags.PICKAXES, 0, 59);
    public static final Item IRON_PICKAXE = new Item(ItemTags.PICKAXES, 2, 250);
    public static final Item DIAMOND_PICKAXE = new Item(ItemTags.PICKAXES, 3, 1561);
    public static final Item IRON_AXE = new Item(ItemTags.AXES, 2, 250);
    public static final Item IRON_SHOVEL = new Item(ItemTags.SHOVELS, 2, 250);
}
