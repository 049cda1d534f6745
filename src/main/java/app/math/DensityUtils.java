package app.math;

/**
 * Density Utilities for app module.
 */
public abstract class DensityUtils extends DensityBase {
    /**
     * Forwards to DensityBase.dpToPx unchanged, so both classes give the same result.
     */
    public static int dpToPx(float dp) {
        return DensityBase.dpToPx(dp);
    }
}
