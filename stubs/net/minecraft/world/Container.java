// Stand-in for Minecraft's container; every stack limit is 64.
package net.minecraft.world;

import java.util.Arrays;

import net.minecraft.world.item.ItemStack;

public class Container {
    private final ItemStack[] items;

    public Container(int size) {
        items = new ItemStack[size];
        Arrays.fill(items, ItemStack.EMPTY);
    }

    public int getContainerSize() { return items.length; }
    public ItemStack getItem(int slot) { return items[slot]; }
    public void setItem(int slot, ItemStack stack) { items[slot] = stack; }
    public int getMaxStackSize() { return 64; }
    public boolean canPlaceItem(int slot, ItemStack stack) { return true; }
    /**
     * Empty here; a Minecraft chest marks itself for saving.
     */
    public void setChanged() {}
}
