package resources;

import com.brarofen.abroad.R;

/**
 * Resource ids under the names the callers read; each one is R's field of the same name.
 */
public final class LayoutRes {
    public static final int text_arrow_lay = R.layout.text_arrow_lay;
    public static final int activity_add_enterprise_customer = R.layout.activity_add_enterprise_customer;
}
