// Stand-in for Minecraft's chat component: a translation key and its arguments.
package net.minecraft.network.chat;

public record Component(String key, Object... args) {
    public static Component translatable(String key, Object... args) { return new Component(key, args); }
    public String toString() { return key + java.util.Arrays.toString(args); }
}
