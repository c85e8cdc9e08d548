package res;

import com.brarofen.abroad.R;

/**
 * Resource ids under the names the callers read; each one is R's field of the same name.
 */
public final class StringResources {
    public static final int common_dialog_know = R.string.common_dialog_know;
    public static final int crm_change_charge_man = R.string.crm_change_charge_man;
    public static final int crm_filter_tag_second = R.string.crm_filter_tag_second;
    public static final int crm_set_label = R.string.crm_set_label;
    public static final int customer_contact_editsucc = R.string.customer_contact_editsucc;
    public static final int customer_moment = R.string.customer_moment;
    public static final int customer_moment_empty_signle = R.string.customer_moment_empty_signle;
    public static final int customer_name_or_username = R.string.customer_name_or_username;
    public static final int loading = R.string.loading;
    public static final int save = R.string.save;
    public static final int str_common_area_selected_num = R.string.str_common_area_selected_num;
    public static final int str_edit = R.string.str_edit;
    public static final int str_net_unknown = R.string.str_net_unknown;
    public static final int str_out_store_record_scan_hint = R.string.str_out_store_record_scan_hint;
    public static final int str_scan_repeat_error = R.string.str_scan_repeat_error;
    public static final int str_store_record_scan_hint = R.string.str_store_record_scan_hint;
}
