package app.res5;

import com.brarofen.abroad.R;

/**
 * Resource ids under the names the callers read; each one is R's field of the same name.
 */
public final class Layout {
    public static final int adapter_content_item = R.layout.adapter_content_item;
    public static final int item_competive_selection = R.layout.item_competive_selection;
    public static final int material_list_item = R.layout.material_list_item;
    public static final int monthly_list_item = R.layout.monthly_list_item;
    public static final int monthly_list_item_header = R.layout.monthly_list_item_header;
    public static final int visit_appoint_adpter = R.layout.visit_appoint_adpter;
    public static final int visitt_list_item = R.layout.visitt_list_item;
    public static final int work_item = R.layout.work_item;
}
