/*
 * Lookup table built once at class load for switching over FillMode values.
 */
package app.cache;

import scaling.FillMode;

// Maps FillMode ordinals to switch case numbers.
public abstract class FillModeMapping {
    /**
     * The array is sized to the FillMode count; entries 0 and 1 get 1 and 2 while the rest stay 0,
     * and each NoSuchFieldError catch lets class loading continue if a constant is missing at run
     * time.
     */
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[FillMode.values().length];
        try {
            FillMode mode = FillMode.FILL;
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            FillMode mode = FillMode.FILL;
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
