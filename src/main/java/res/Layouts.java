package res;

import com.brarofen.abroad.R;

/**
 * Resource ids under the names the callers read; each one is R's field of the same name.
 */
public final class Layouts {
    public static final int fragment_peoplelist = R.layout.fragment_peoplelist;
    public static final int fragment_report_stat = R.layout.fragment_report_stat;
    public static final int wheel_date_picker = R.layout.wheel_date_picker;
    public static final int material_list_activity = R.layout.material_list_activity;
    public static final int pop_sort_type = R.layout.pop_sort_type;
    public static final int popwindow_material_tag = R.layout.popwindow_material_tag;
    public static final int activity_login = R.layout.activity_login;
    public static final int activity_forgot_passwd = R.layout.activity_forgot_passwd;
}
