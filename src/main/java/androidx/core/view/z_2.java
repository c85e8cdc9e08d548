package androidx.core.view;

/**
 * Colour helper the title bars call while their app bar collapses.
 */
public final class z_2 {

    private z_2() {
    }

    /**
     * The colour with its alpha set to the fraction (0 to 1) of full opacity: 0 gives a clear
     * colour, 1 the opaque colour, 0.5 half of it.
     */
    public static int k(int color, float fraction) {
        float clamped = Math.max(0f, Math.min(1f, fraction));
        return (Math.round(clamped * 255) << 24) | (color & 0x00FFFFFF);
    }
}
