package res;

import com.brarofen.abroad.R;

/**
 * Resource ids under the names the callers read; each one is R's field of the same name.
 */
public final class StringIds {
    public static final int customer_info_please_check = R.string.customer_info_please_check;
    public static final int customer_store_info_please_choose = R.string.customer_store_info_please_choose;
    public static final int report_forward_num = R.string.report_forward_num;
    public static final int str_add_max_brand_num = R.string.str_add_max_brand_num;
    public static final int str_saved = R.string.str_saved;
    public static final int str_work_option_fill = R.string.str_work_option_fill;
}
