/*
 * Builds a level with three chests beside the player, presses the quick-stack key once and prints
 * the player's last message and each slot and chest count. The press goes from the key's click
 * counter through the client tick handler. Channel.send hands any payload on with Channel.sender
 * as its player, so that field is set before the tick.
 */
import dev.seldetix.SeldeTix;
import dev.seldetix.client.QuickStackKeys;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.ChestType;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.network.Channel;

// Does Forge's part: loads the mod, registers its key, presses it once near three chests and runs a client tick.
public final class QuickStackExample {
    public static void main(String[] args) {
        new SeldeTix();
        QuickStackKeys.ModBus.onRegisterKeyMappings(new RegisterKeyMappingsEvent());
        ServerLevel level = new ServerLevel();
        ServerPlayer player = new ServerPlayer(level, 0.5, 64, 0.5);
        ChestBlockEntity[] chests = new ChestBlockEntity[3];
        String[] items = {"stone", "oak_log", "stone"};
        int[] xs = {2, 4, 5};
        for (int i = 0; i < 3; i++) {
            // values()[i] gives SINGLE at x 2, LEFT at x 4 and RIGHT at x 5, and a LEFT half joins
            // the block at x + 1, so x 4 and x 5 form one double chest.
            chests[i] = new ChestBlockEntity(new BlockPos(xs[i], 64, 0), new BlockState(new ChestBlock(), ChestType.values()[i]));
            // Counts come to 50, 55 and 60, leaving room for 14, 9 and 4 more below 64.
            chests[i].setItem(0, new ItemStack(items[i], 50 + 5 * i));
            level.setBlockEntity(chests[i]);
            // Slot 0 is in the hotbar, which the tests expect quick-stack to leave alone, while
            // slots 9 and 18 are in the main inventory.
            player.getInventory().setItem(9 * i, new ItemStack(items[i], 20));
        }

        Channel.sender = player;
        // One counted press, which consumeClick drains on the next tick.
        QuickStackKeys.QUICK_STACK.clickCount++;
        QuickStackKeys.onClientTick(new TickEvent.ClientTickEvent.Post());

        System.out.println(player.lastMessage);
        for (int i = 0; i < 3; i++) {
            System.out.println("player slot " + 9 * i + ": " + player.getInventory().getItem(9 * i)
                    + "; chest at x " + xs[i] + ": " + chests[i].getItem(0));
        }
    }
}
