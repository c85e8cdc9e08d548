package resource;

import com.brarofen.abroad.R;

/**
 * Layout ids under the names the callers read; each one is R's field of the same name.
 */
public final class LayoutResources {
    public static final int activity_integral_details = R.layout.activity_integral_details;
    public static final int item_point_detail = R.layout.item_point_detail;
}
