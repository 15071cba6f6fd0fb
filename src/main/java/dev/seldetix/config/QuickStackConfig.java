/*
 * Declares one server-side setting, the chest search radius. Forge keeps it within 1..16 and uses
 * 10 by default.
 */
package dev.seldetix.config;

import net.minecraftforge.common.ForgeConfigSpec;

public final class QuickStackConfig {
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    public static final ForgeConfigSpec.IntValue RADIUS = BUILDER
            .comment("Radius for nearby chests in blocks. Server controlled, 1..16.")
            .defineInRange("radius", 10, 1, 16);
    /**
     * Built after RADIUS is defined, because static fields initialize top to bottom; that order
     * puts the radius into the spec.
     */
    public static final ForgeConfigSpec SPEC = BUILDER.build();

    private QuickStackConfig() {}
}
