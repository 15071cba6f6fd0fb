// Stand-in for Minecraft's key mapping; clickCount counts presses.
package net.minecraft.client;

public class KeyMapping {
    public int clickCount;

    public KeyMapping(String name, int key, String category) {}
    public boolean consumeClick() { return clickCount > 0 && clickCount-- > 0; }
}
