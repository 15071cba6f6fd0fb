// Stand-in for Minecraft's packet codec; payloads stay in memory.
package net.minecraft.network.codec;

public interface StreamCodec<B, V> {
    static <B, V> StreamCodec<B, V> unit(V value) { return new StreamCodec<>() {}; }
}
