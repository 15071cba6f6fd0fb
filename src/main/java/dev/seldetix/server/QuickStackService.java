/*
 * Moves items from the player's main inventory into nearby chests that already hold a partial
 * stack of the same item with the same components. execute checks the player's state and a
 * per-player cooldown, then asks findChests for chests within the configured radius, nearest
 * first. It then tops up each partly filled chest slot from inventory slots 9..35 and reports the
 * total moved in the action bar. Empty chest slots are never filled and the hotbar is not touched.
 */
package dev.seldetix.server;

import dev.seldetix.config.QuickStackConfig;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.ChestType;
import net.minecraft.world.level.chunk.LevelChunk;

public final class QuickStackService {
    /**
     * Counts every block entity inspected, not only chests. Once this cap is passed the whole scan
     * stops and the chests found so far are used.
     */
    private static final int MAX_BLOCK_ENTITIES_SCANNED = 1024;
    /**
     * Only the nearest this many chests are topped up per request.
     */
    private static final int MAX_CHESTS = 32;
    /**
     * Minimum gap between two requests from the same player, in game ticks.
     */
    private static final int COOLDOWN_TICKS = 20;
    /**
     * Last request time per player. Weak keys let a player object drop out of the map once nothing
     * else refers to it.
     */
    private static final Map<ServerPlayer, Long> LAST_USE = new WeakHashMap<>();

    private QuickStackService() {}

    public static void execute(ServerPlayer player) {
        // The request is ignored unless the player is a living non-spectator with no menu open
        // other than their own inventory.
        if (player.isSpectator() || !player.isAlive() || player.containerMenu != player.inventoryMenu) {
            return;
        }

        ServerLevel level = player.serverLevel();
        long now = level.getGameTime();
        Long last = LAST_USE.get(player);
        // A game time lower than the stored one skips the cooldown. Example: with last 100, now
        // 115 is rejected and now 120 passes.
        if (last != null && now >= last && now - last < COOLDOWN_TICKS) {
            return;
        }
        // Stamped before any work, so a request that moves nothing still starts the cooldown.
        LAST_USE.put(player, now);

        int radius = QuickStackConfig.RADIUS.get();
        List<Target> targets = findChests(level, player, radius);
        Inventory inventory = player.getInventory();
        int moved = 0;
        int chestsUsed = 0;

        for (Target target : targets) {
            Container chest = target.container();
            int chestMoved = 0;

            // For a double chest this walks the slots of both halves through the combined
            // container.
            for (int c = 0; c < chest.getContainerSize(); c++) {
                ItemStack existing = chest.getItem(c);
                if (existing.isEmpty()) {
                    continue;
                }

                // The limit is the smaller of the item's own stack size and the container's. For
                // example, an item capped at 16 in a container allowing 64 gives 16.
                int max = Math.min(existing.getMaxStackSize(), chest.getMaxStackSize());
                if (existing.getCount() >= max) {
                    continue;
                }

                // Only the main inventory slots, the hotbar is left untouched
                for (int p = 9; p < 36; p++) {
                    ItemStack source = inventory.getItem(p);
                    if (source.isEmpty() || !ItemStack.isSameItemSameComponents(existing, source)) {
                        continue;
                    }
                    if (!chest.canPlaceItem(c, source)) {
                        continue;
                    }

                    // Example: chest slot holds 40 of max 64 and the inventory slot holds 30.
                    // Amount is 24, the chest becomes 64, the slot keeps 6, and the check below
                    // ends the inner loop.
                    int amount = Math.min(max - existing.getCount(), source.getCount());
                    if (amount <= 0) {
                        break;
                    }

                    // Both new stacks are built from copies and written back through setItem, so
                    // each change goes through the container's and the inventory's own setter.
                    ItemStack dest = existing.copy();
                    dest.grow(amount);

                    ItemStack remainder = source.copy();
                    remainder.shrink(amount);

                    chest.setItem(c, dest);
                    inventory.setItem(p, remainder);
                    // Later inventory slots must build on the updated count, not the count read at
                    // the start.
                    existing = dest;
                    moved += amount;
                    chestMoved += amount;

                    if (existing.getCount() >= max) {
                        break;
                    }
                }
            }

            // Only chests that actually received items are marked changed and counted in the
            // message.
            if (chestMoved > 0) {
                chest.setChanged();
                chestsUsed++;
            }
        }

        if (moved > 0) {
            inventory.setChanged();
            // Pushes the changed inventory slots to the client. The true flag below shows the
            // message in the action bar.
            player.inventoryMenu.broadcastChanges();
            player.displayClientMessage(
                    Component.translatable("message.seldetix.moved", moved, chestsUsed),
                    true
            );
        } else {
            player.displayClientMessage(Component.translatable("message.seldetix.none"), true);
        }
    }

    private static List<Target> findChests(ServerLevel level, ServerPlayer player, int radius) {
        double maxDist2 = (double) radius * radius;
        // Chunk coordinates come from floor then shift by 4, which divides by 16 rounding down.
        // Example: x = -3.2 with radius 10 gives floor(-13.2) = -14, and -14 >> 4 = -1.
        int cx0 = (int) Math.floor(player.getX() - radius) >> 4;
        int cx1 = (int) Math.floor(player.getX() + radius) >> 4;
        int cz0 = (int) Math.floor(player.getZ() - radius) >> 4;
        int cz1 = (int) Math.floor(player.getZ() + radius) >> 4;
        Set<BlockPos> seen = new HashSet<>();
        List<Target> targets = new ArrayList<>();
        int scanned = 0;

        scan:
        for (int cx = cx0; cx <= cx1; cx++) {
            for (int cz = cz0; cz <= cz1; cz++) {
                // getChunkNow only returns chunks that are already loaded, so the scan never loads
                // terrain. Missing chunks are skipped.
                LevelChunk chunk = level.getChunkSource().getChunkNow(cx, cz);
                if (chunk == null) {
                    continue;
                }

                for (BlockEntity entity : chunk.getBlockEntities().values()) {
                    if (++scanned > MAX_BLOCK_ENTITIES_SCANNED) {
                        break scan;
                    }
                    if (!(entity instanceof ChestBlockEntity)) {
                        continue;
                    }

                    BlockPos pos = entity.getBlockPos();
                    // A double chest has two block entities. Once one half is taken, its partner's
                    // position is in seen, so the same combined container is not added twice.
                    if (seen.contains(pos)) {
                        continue;
                    }

                    // Distance is measured to the block centre and compared squared, which avoids
                    // a square root.
                    double dx = pos.getX() + 0.5 - player.getX();
                    double dy = pos.getY() + 0.5 - player.getY();
                    double dz = pos.getZ() + 0.5 - player.getZ();
                    double distance2 = dx * dx + dy * dy + dz * dz;
                    if (distance2 > maxDist2) {
                        continue;
                    }

                    BlockState state = entity.getBlockState();
                    // Reading ChestBlock.TYPE and building the container below need the block to
                    // be a ChestBlock.
                    if (!(state.getBlock() instanceof ChestBlock chestBlock)) {
                        continue;
                    }

                    BlockPos partner = null;
                    // For one half of a double chest, the other half must be in a loaded chunk,
                    // otherwise the chest is skipped instead of being treated as single.
                    if (state.getValue(ChestBlock.TYPE) != ChestType.SINGLE) {
                        partner = pos.relative(ChestBlock.getConnectedDirection(state));
                        if (!level.hasChunkAt(partner)) {
                            continue;
                        }
                    }

                    // Gives the combined container for a paired chest. With false, a chest that
                    // the game treats as blocked from opening yields null and is skipped.
                    Container combined = ChestBlock.getContainer(chestBlock, state, level, pos, false);
                    if (combined == null) {
                        continue;
                    }

                    // Both halves are marked only after the container is obtained, so a skipped
                    // chest never hides its partner.
                    seen.add(pos);
                    if (partner != null) {
                        seen.add(partner);
                    }
                    targets.add(new Target(combined, distance2));
                }
            }
        }

        targets.sort(Comparator.comparingDouble(Target::distance));
        // Sorting by squared distance gives the same order as real distance. The nearest
        // MAX_CHESTS are copied out of the sublist into their own list.
        return targets.size() > MAX_CHESTS ? new ArrayList<>(targets.subList(0, MAX_CHESTS)) : targets;
    }

    /**
     * Pairs a chest container with its squared distance to the player, which is used only for
     * sorting.
     */
    private record Target(Container container, double distance) {}
}
