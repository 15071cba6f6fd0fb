// Stand-in for Minecraft's chest block entity.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.Container;
import net.minecraft.world.level.block.state.BlockState;

public class ChestBlockEntity extends Container implements BlockEntity {
    private final BlockPos pos;
    /**
     * Fixed at construction here, unlike Minecraft, where setBlockState can replace it.
     */
    private final BlockState state;

    public ChestBlockEntity(BlockPos pos, BlockState state) {
        super(27);
        this.pos = pos;
        this.state = state;
    }

    public BlockPos getBlockPos() { return pos; }
    public BlockState getBlockState() { return state; }
}
