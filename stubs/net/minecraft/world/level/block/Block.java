/* Stand-in for Minecraft's Block: a kind of block, its tags, and the tool and tier it needs for drops. */
package net.minecraft.world.level.block;

import java.util.Set;

import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.state.BlockState;

public class Block {
    public final TagKey<Item> tool;
    public final int tier;
    private final Set<TagKey<Block>> tags;
    private final BlockState defaultState = new BlockState(this);

    @SafeVarargs
    public Block(TagKey<Item> tool, int tier, TagKey<Block>... tags) {
        this.tool = tool;
        this.tier = tier;
        this.tags = Set.of(tags);
    }

    public boolean is(TagKey<Block> tag) {
        return tags.contains(tag);
    }

    public BlockState defaultBlockState() {
        return defaultState;
    }
}
