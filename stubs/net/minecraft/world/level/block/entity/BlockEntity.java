// Stand-in for Minecraft's block entity.
package net.minecraft.world.level.block.entity;

public interface BlockEntity {
    net.minecraft.core.BlockPos getBlockPos();
    net.minecraft.world.level.block.state.BlockState getBlockState();
}
