// Stand-in for Minecraft's item stack: an item's name and a count.
package net.minecraft.world.item;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack("air", 0);
    private final String item;
    private int count;

    public ItemStack(String item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean isEmpty() { return count <= 0; }
    public int getMaxStackSize() { return 64; }
    public int getCount() { return count; }
    public ItemStack copy() { return new ItemStack(item, count); }
    public void grow(int amount) { count += amount; }
    public void shrink(int amount) { count -= amount; }
    /**
     * Compares item names only; Minecraft also compares components.
     */
    public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) { return a.item.equals(b.item); }
    public String toString() { return count + " " + item; }
}
