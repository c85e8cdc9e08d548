/*
 * Integer identifiers, one per named resource, declared as compile-time constants so they are
 * inlined where used.
 */
package app.res2;

public final class ResourceIds2 {
    public static final int audio_end_tip = 2131755008;
    public static final int entrust_ca = 2131755010;
    public static final int entrust_ca_abroad = 2131755011;
    public static final int keep = 2131755012;
    public static final int beep = 2131755009;
}
