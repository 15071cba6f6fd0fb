// Stand-in for Minecraft's block state.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.state.properties.ChestType;

public record BlockState(Object getBlock, ChestType chestType) {
    /**
     * Holds only the chest type, whereas Minecraft's states hold every property.
     */
    public <T> T getValue(Class<T> property) { return property.cast(chestType); }
}
