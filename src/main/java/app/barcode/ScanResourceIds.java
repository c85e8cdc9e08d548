/*
 * Holds fixed integer resource identifiers that other code refers to by field name.
 */
package app.barcode;

public final class ScanResourceIds {
    public static final int ml_beep = 2131755013;
    public static final int entrust_ca = 2131755010;
    public static final int entrust_ca_abroad = 2131755011;
    public static final int keep = 2131755012;
}
