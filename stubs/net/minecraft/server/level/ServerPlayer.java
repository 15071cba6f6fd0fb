// Stand-in for Minecraft's server-side player.
package net.minecraft.server.level;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class ServerPlayer {
    public final AbstractContainerMenu inventoryMenu = new AbstractContainerMenu() {};
    public AbstractContainerMenu containerMenu = inventoryMenu;
    public boolean spectator;
    public Component lastMessage;
    private final Inventory inventory = new Inventory();
    private final ServerLevel level;
    private final double x, y, z;

    public ServerPlayer(ServerLevel level, double x, double y, double z) {
        this.level = level;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    public ServerLevel serverLevel() { return level; }
    public Inventory getInventory() { return inventory; }
    public boolean isSpectator() { return spectator; }
    public boolean isAlive() { return true; }
    /**
     * Only records the message, whereas Minecraft sends it to the client.
     */
    public void displayClientMessage(Component message, boolean actionBar) { lastMessage = message; }
}
