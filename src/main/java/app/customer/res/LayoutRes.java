package app.customer.res;

import com.brarofen.abroad.R;

/**
 * Layout ids under the names the callers read; each one is R's field of the same name.
 */
public final class LayoutRes {
    public static final int customer_search_act = R.layout.customer_search_act;
}
