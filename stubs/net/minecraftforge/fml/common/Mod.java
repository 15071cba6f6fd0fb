// Stand-in for Forge's mod annotations.
package net.minecraftforge.fml.common;

/**
 * No runtime retention here, unlike Forge's annotation.
 */
public @interface Mod {
    String value();

    @interface EventBusSubscriber {
        String modid();
        net.minecraftforge.api.distmarker.Dist[] value();
        Bus bus() default Bus.FORGE;

        enum Bus { FORGE, MOD }
    }
}
