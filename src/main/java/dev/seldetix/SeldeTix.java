/*
 * Mod entry point whose constructor runs once at load: it registers the server-side radius config,
 * then builds the network channel that carries quick-stack requests.
 */
package dev.seldetix;

import dev.seldetix.config.QuickStackConfig;
import dev.seldetix.network.QuickStackNetwork;

import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;

@Mod(SeldeTix.MOD_ID)
public final class SeldeTix {
    public static final String MOD_ID = "seldetix";

    public SeldeTix() {
        ModLoadingContext.get().registerConfig(ModConfig.Type.SERVER, QuickStackConfig.SPEC);
        QuickStackNetwork.register();
    }
}
