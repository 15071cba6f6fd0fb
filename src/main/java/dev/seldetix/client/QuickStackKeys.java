/*
 * Handles the quick-stack key on the client. A G key mapping is registered on the mod event bus
 * and polled on every client tick, and each pending press becomes one call to
 * QuickStackNetwork.request. The outer class listens on the default game bus for ticks, and the
 * nested class listens on the mod bus for registration.
 */
package dev.seldetix.client;

import dev.seldetix.SeldeTix;
import dev.seldetix.network.QuickStackNetwork;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import org.lwjgl.glfw.GLFW;

@Mod.EventBusSubscriber(modid = SeldeTix.MOD_ID, value = Dist.CLIENT)
public final class QuickStackKeys {
    /**
     * The name and category are translation keys. QuickStackTest finds both in this source and
     * requires English text for each.
     */
    public static final KeyMapping QUICK_STACK =
            new KeyMapping("key.seldetix.quick_stack", GLFW.GLFW_KEY_G, "key.categories.seldetix");

    private QuickStackKeys() {}

    /**
     * Each press sends one request, so presses made between two ticks are not lost.
     */
    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent.Post event) {
        while (QUICK_STACK.consumeClick()) {
            QuickStackNetwork.request();
        }
    }

    /**
     * MOD bus, because key registration is a mod-bus event, unlike the tick event above.
     */
    @Mod.EventBusSubscriber(modid = SeldeTix.MOD_ID, value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
    public static final class ModBus {
        private ModBus() {}

        @SubscribeEvent
        public static void onRegisterKeyMappings(RegisterKeyMappingsEvent event) {
            event.register(QUICK_STACK);
        }
    }
}
