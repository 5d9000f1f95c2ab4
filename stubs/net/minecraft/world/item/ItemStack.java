/* Stand-in for Minecraft's ItemStack: one held item that wears with use and is empty once used up. */
package net.minecraft.world.item;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null);

    private final Item item;
    private int damage;

    public ItemStack(Item item) {
        this.item = item;
    }

    /** True for no item, and for a tool whose uses are spent. */
    public boolean isEmpty() {
        return item == null || damage >= item.maxDamage;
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

    public void hurtAndBreak(int amount) {
        if (!isEmpty()) {
            damage += amount;
        }
    }
}
