package resource;

import com.brarofen.abroad.R;

/**
 * Layout ids under the names the callers read; each one is R's field of the same name.
 */
public final class LayoutResources {
    public static final int activity_integral_details = R.layout.activity_integral_details;
    public static final int item_point_detail = R.layout.item_point_detail;
    public static final int activity_integral_scan = R.layout.activity_integral_scan;
    public static final int activity_integral_scan_detail = R.layout.activity_integral_scan_detail;
    public static final int view_integral_scan = R.layout.view_integral_scan;
    public static final int view_scan_list_header = R.layout.view_scan_list_header;
    public static final int item_scan_action = R.layout.item_scan_action;
}
