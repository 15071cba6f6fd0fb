/*
 * Builds one client-to-server payload channel for quick-stack requests and routes each received
 * request to the server service for the player who sent it. The client calls request to send one.
 */
package dev.seldetix.network;

import dev.seldetix.SeldeTix;
import dev.seldetix.server.QuickStackService;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.network.CustomPayloadEvent;
import net.minecraftforge.network.Channel;
import net.minecraftforge.network.ChannelBuilder;
import net.minecraftforge.network.PacketDistributor;

public final class QuickStackNetwork {
    /**
     * Null until register runs, so request quietly sends nothing before then.
     */
    private static Channel<CustomPacketPayload> channel;

    private QuickStackNetwork() {}

    public static void register() {
        channel = ChannelBuilder
                .named(ResourceLocation.fromNamespaceAndPath(SeldeTix.MOD_ID, "main"))
                .networkProtocolVersion(1)
                .payloadChannel()
                .play()
                .serverbound()
                .addMain(QuickStackRequest.TYPE, QuickStackRequest.CODEC, QuickStackNetwork::handle)
                .build();
    }

    /**
     * Runs on the server for each received request. A context without a sending player is ignored,
     * so the service only ever gets a real player.
     */
    private static void handle(QuickStackRequest packet, CustomPayloadEvent.Context context) {
        ServerPlayer player = context.getSender();
        if (player != null) {
            QuickStackService.execute(player);
        }
    }

    /**
     * Called on the client. The server works out everything from the sender, not from the packet.
     */
    public static void request() {
        if (channel != null) {
            channel.send(QuickStackRequest.INSTANCE, PacketDistributor.SERVER.noArg());
        }
    }
}
