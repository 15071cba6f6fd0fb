/*
 * Defines the empty payload the client sends to ask for a quick-stack: a single instance, a type
 * id under the mod's namespace, and a unit codec that writes no bytes and always decodes to
 * INSTANCE.
 */
package dev.seldetix.network;

import dev.seldetix.SeldeTix;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

/**
 * The quick-stack request carries no data, so one instance serves every request.
 */
public final class QuickStackRequest implements CustomPacketPayload {
    /**
     * Declared before CODEC because static fields initialize in order, and swapping them would
     * hand unit a null.
     */
    public static final QuickStackRequest INSTANCE = new QuickStackRequest();
    public static final Type<QuickStackRequest> TYPE =
            new Type<>(ResourceLocation.fromNamespaceAndPath(SeldeTix.MOD_ID, "quick_stack"));
    public static final StreamCodec<RegistryFriendlyByteBuf, QuickStackRequest> CODEC = StreamCodec.unit(INSTANCE);

    private QuickStackRequest() {}

    @Override
    public Type<QuickStackRequest> type() {
        return TYPE;
    }
}
