// Stand-in for Forge's key mapping registration.
package net.minecraftforge.client.event;

public class RegisterKeyMappingsEvent {
    public void register(net.minecraft.client.KeyMapping mapping) {}
}
