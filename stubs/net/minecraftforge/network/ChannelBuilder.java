// Stand-in for Forge's channel builder, its steps folded into one class.
package net.minecraftforge.network;

import java.util.function.BiConsumer;

import net.minecraftforge.event.network.CustomPayloadEvent.Context;

public class ChannelBuilder {
    private BiConsumer<?, Context> handler;

    public static ChannelBuilder named(net.minecraft.resources.ResourceLocation name) { return new ChannelBuilder(); }
    public ChannelBuilder networkProtocolVersion(int version) { return this; }
    public ChannelBuilder payloadChannel() { return this; }
    public ChannelBuilder play() { return this; }
    public ChannelBuilder serverbound() { return this; }

    /**
     * Keeps only the last handler and ignores type and codec, which Forge registers per payload.
     */
    public <T> ChannelBuilder addMain(Object type, Object codec, BiConsumer<T, Context> handler) {
        this.handler = handler;
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T> Channel<T> build() { return new Channel<>((BiConsumer<T, Context>) handler); }
}
