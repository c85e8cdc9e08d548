package app.res;

import com.brarofen.abroad.R;

/**
 * Resource ids under the names the callers read; each one is R's field of the same name.
 */
public final class LayoutRes {
    public static final int stock_week_customer_select_tab = R.layout.stock_week_customer_select_tab;
}
