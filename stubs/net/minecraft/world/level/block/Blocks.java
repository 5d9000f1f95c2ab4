/* Stand-in for Minecraft's Blocks: the few blocks that the mod, the example and the tests use. */
package net.minecraft.world.level.block;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;

public final class Blocks {
    private Blocks() {}

    /**
     * These tags are fixed in code here, while Minecraft loads block tags from data packs; c:ores
     * is a Fabric convention tag.
     */
    private static final TagKey<Block> ORES = TagKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath("c", "ores"));

    public static final Block AIR = register("air", new Block(null, 0));
    public static final Block STONE = register("stone", new Block(ItemTags.PICKAXES, 0));
    public static final Block DIRT = register("dirt", new Block(ItemTags.SHOVELS, 0));
    public static final Block GRAVEL = register("gravel", new Block(ItemTags.SHOVELS, 0));
    public static final Block CLAY = register("clay", new Block(ItemTags.SHOVELS, 0));
    public static final Block IRON_ORE = register("iron_ore", new Block(ItemTags.PICKAXES, 1, ORES));
    public static final Block ANCIENT_DEBRIS = register("ancient_debris", new Block(ItemTags.PICKAXES, 3, ORES));
    public static final Block OAK_LOG = register("oak_log", new Block(ItemTags.AXES, 0, BlockTags.LOGS));

    private static Block register(String path, Block block) {
        return BuiltInRegistries.BLOCK.register(Identifier.fromNamespaceAndPath("minecraft", path), block);
    }
}
