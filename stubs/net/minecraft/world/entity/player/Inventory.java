// Stand-in for Minecraft's player inventory: 0-8 the hotbar, 9-35 the main inventory.
package net.minecraft.world.entity.player;

public class Inventory extends net.minecraft.world.Container {
    public Inventory() { super(36); }
}
