// Stand-in for Forge's config spec: values start at their default and stay in range.
package net.minecraftforge.common;

public class ForgeConfigSpec {
    public static class Builder {
        public Builder comment(String comment) { return this; }
        public IntValue defineInRange(String path, int value, int min, int max) { return new IntValue(value, min, max); }
        public ForgeConfigSpec build() { return new ForgeConfigSpec(); }
    }

    public static class IntValue {
        private final int min, max;
        private int value;

        IntValue(int value, int min, int max) {
            this.value = value;
            this.min = min;
            this.max = max;
        }

        /**
         * Returns the default with no config loaded, whereas Forge throws.
         */
        public Integer get() { return value; }
        public void set(int value) { this.value = Math.max(min, Math.min(max, value)); }
    }
}
