package res;

import com.brarofen.abroad.R;

/**
 * Resource ids under the names the callers read; each one is R's field of the same name.
 */
public final class Strings {
    public static final int common_dialog_know = R.string.common_dialog_know;
    public static final int customer_material_lib = R.string.customer_material_lib;
    public static final int customer_material_lib_hint = R.string.customer_material_lib_hint;
    public static final int loading = R.string.loading;
    public static final int report_unsubmit_num = R.string.report_unsubmit_num;
    public static final int set_card_hint_btn = R.string.set_card_hint_btn;
    public static final int set_card_hint_btn_left = R.string.set_card_hint_btn_left;
    public static final int set_card_hint_title = R.string.set_card_hint_title;
    public static final int str_department_people_num = R.string.str_department_people_num;
    public static final int str_oblatix_dynamics = R.string.str_oblatix_dynamics;
    public static final int str_sort_hot = R.string.str_sort_hot;
    public static final int str_sort_time = R.string.str_sort_time;
}
