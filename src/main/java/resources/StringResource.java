package resources;

import com.brarofen.abroad.R;

/**
 * Resource ids under the names the callers read; each one is R's field of the same name.
 */
public final class StringResource {
    public static final int customer_ten_thousand_num = R.string.customer_ten_thousand_num;
    public static final int loading = R.string.loading;
}
