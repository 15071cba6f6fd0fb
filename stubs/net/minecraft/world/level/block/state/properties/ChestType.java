// Stand-in for Minecraft's chest type.
package net.minecraft.world.level.block.state.properties;

public enum ChestType { SINGLE, LEFT, RIGHT }
