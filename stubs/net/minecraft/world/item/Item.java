/* Stand-in for Minecraft's Item: a tool's kind (its tag), tier and number of uses. */
package net.minecraft.world.item;

import net.minecraft.tags.TagKey;

public class Item {
    public final TagKey<Item> kind;
    public final int tier;
    public final int maxDamage;

    public Item(TagKey<Item> kind, int tier, int maxDamage) {
        this.kind = kind;
        this.tier = tier;
        this.maxDamage = maxDamage;
    }

    public boolean is(TagKey<Item> tag) {
        return kind.equals(tag);
    }
}
