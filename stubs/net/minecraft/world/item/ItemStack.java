/* Stand-in for Minecraft's ItemStack: one held item that wears with use and is empty once used up. */
package net.minecraft.world.item;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null);

    private final Item item;
    private int count;
    private int damage;

    public ItemStack(Item item) {
        this.item = item;
        this.count = item == null ? 0 : 1;
    }

    public boolean isEmpty() {
        return count <= 0;
    }

    public Item typeHolder() {
        return item;
    }

    /** True when the item is the block's kind of tool and its tier is high enough. */
    public boolean isCorrectToolForDrops(BlockState state) {
        Block block = state.getBlock();
        return !isEmpty() && item.is(block.tool) && item.tier >= block.tier;
    }

    public int getDamageValue() {
        return damage;
    }

    public void setDamageValue(int damage) {
        this.damage = damage;
    }

    /** Costs the given number of uses; a stack whose uses are spent becomes empty. */
    public void hurtAndBreak(int amount) {
        if (isEmpty()) {
            return;
        }
        damage += amount;
        if (damage >= item.maxDamage) {
            count = 0;
        }
    }
}
