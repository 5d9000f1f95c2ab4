/* Stand-in for Minecraft's ItemTags: the tool tags that the mod reads. */
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;

/**
 * Holds only three tool tags; Minecraft's ItemTags defines many more.
 */
public final class ItemTags {
    private ItemTags() {}

    public static final TagKey<Item> PICKAXES = TagKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("minecraft", "pickaxes"));
    public static final TagKey<Item> AXES = TagKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("minecraft", "axes"));
    public static final TagKey<Item> SHOVELS = TagKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("minecraft", "shovels"));
}
