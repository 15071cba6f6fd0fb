// Stand-in for Minecraft's chest block; a double chest's halves join along x, the LEFT one to the west.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.ChestType;

public class ChestBlock {
    public static final Class<ChestType> TYPE = ChestType.class;

    public static int getConnectedDirection(BlockState state) { return state.getValue(TYPE) == ChestType.LEFT ? 1 : -1; }

    /**
     * Ignores ignoreBlocked and never gives null, whereas Minecraft gives null for a blocked chest
     * unless ignoreBlocked is true.
     */
    public static Container getContainer(ChestBlock block, BlockState state, ServerLevel level, BlockPos pos, boolean ignoreBlocked) {
        Container self = (Container) level.getBlockEntity(pos);
        if (state.getValue(TYPE) == ChestType.SINGLE) {
            return self;
        }
        Container[] halves = {self, (Container) level.getBlockEntity(pos.relative(getConnectedDirection(state)))};
        return new Container(0) {
            public int getContainerSize() { return 54; }
            public ItemStack getItem(int slot) { return halves[slot / 27].getItem(slot % 27); }
            public void setItem(int slot, ItemStack stack) { halves[slot / 27].setItem(slot % 27, stack); }
        };
    }
}
