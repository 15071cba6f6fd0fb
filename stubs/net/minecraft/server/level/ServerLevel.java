// Stand-in for Minecraft's server level; a chunk loads when a block entity is set in it.
package net.minecraft.server.level;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.chunk.LevelChunk;

public class ServerLevel {
    public long gameTime;
    private final Map<String, LevelChunk> chunks = new HashMap<>();

    public long getGameTime() { return gameTime; }
    public ServerLevel getChunkSource() { return this; }
    public LevelChunk getChunkNow(int x, int z) { return chunks.get(x + "," + z); }
    public boolean hasChunkAt(BlockPos pos) { return getChunkNow(pos.getX() >> 4, pos.getZ() >> 4) != null; }
    /**
     * Throws on an unloaded chunk, whereas Minecraft's getBlockEntity does not.
     */
    public BlockEntity getBlockEntity(BlockPos pos) { return getChunkNow(pos.getX() >> 4, pos.getZ() >> 4).getBlockEntities().get(pos); }

    public void setBlockEntity(BlockEntity entity) {
        BlockPos pos = entity.getBlockPos();
        chunks.computeIfAbsent((pos.getX() >> 4) + "," + (pos.getZ() >> 4), key -> new LevelChunk(new HashMap<>()))
                .getBlockEntities().put(pos, entity);
    }
}
