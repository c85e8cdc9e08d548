package res;

import com.brarofen.abroad.R;

/**
 * Layout ids under the names the callers read; each one is R's field of the same name.
 */
public final class LayoutIds {
    public static final int activity_competitive_selection = R.layout.activity_competitive_selection;
    public static final int activity_crash = R.layout.activity_crash;
    public static final int activity_crash_feedback = R.layout.activity_crash_feedback;
    public static final int activity_create_info_cell = R.layout.activity_create_info_cell;
    public static final int activity_forward_search = R.layout.activity_forward_search;
    public static final int item_crm_businees = R.layout.item_crm_businees;
    public static final int item_customer_card = R.layout.item_customer_card;
    public static final int item_order_follow_up = R.layout.item_order_follow_up;
    public static final int item_stock_week_customer_select = R.layout.item_stock_week_customer_select;
    public static final int item_unread_report = R.layout.item_unread_report;
    public static final int matrix_test_main = R.layout.matrix_test_main;
    public static final int report_appraise_item = R.layout.report_appraise_item;
    public static final int search_select_partneritem = R.layout.search_select_partneritem;
    public static final int select_crm_contact_item = R.layout.select_crm_contact_item;
    public static final int wheel_date_picker = R.layout.wheel_date_picker;
    public static final int enterprise_customer_list_header_item = R.layout.enterprise_customer_list_header_item;
    public static final int enterprise_customer_list_content_item = R.layout.enterprise_customer_list_content_item;
    public static final int activity_enterprise_customer_list = R.layout.activity_enterprise_customer_list;
    public static final int activity_enterprise_customer_search = R.layout.activity_enterprise_customer_search;
}
