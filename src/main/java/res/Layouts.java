package res;

import com.brarofen.abroad.R;

/**
 * Layout ids under the names the callers read; each one is R's field of the same name.
 */
public final class Layouts {
    public static final int material_list_activity = R.layout.material_list_activity;
    public static final int pop_sort_type = R.layout.pop_sort_type;
    public static final int popwindow_material_tag = R.layout.popwindow_material_tag;
}
