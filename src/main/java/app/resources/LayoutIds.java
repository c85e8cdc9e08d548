package app.resources;

import com.brarofen.abroad.R;

/**
 * Layout ids under the names the invoice detail screens read; each one is R's field of the same name.
 */
public final class LayoutIds {
    public static final int fragment_regular_invoice_detail = R.layout.fragment_regular_invoice_detail;
    public static final int fragment_special_invoice_detail = R.layout.fragment_special_invoice_detail;
}
