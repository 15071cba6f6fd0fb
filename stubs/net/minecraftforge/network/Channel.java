// Stand-in for Forge's channel: a payload reaches the handler with its sender.
package net.minecraftforge.network;

import java.util.function.BiConsumer;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.network.CustomPayloadEvent.Context;

public record Channel<T>(BiConsumer<T, Context> handler) {
    // The server-side player of this client, if any.
    public static ServerPlayer sender;

    public void send(T payload, PacketDistributor target) { handler.accept(payload, new Context(sender)); }
}
