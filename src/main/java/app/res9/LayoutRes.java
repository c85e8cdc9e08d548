package app.res9;

import com.brarofen.abroad.R;

/**
 * Layout ids under the names the callers read; each one is R's field of the same name.
 */
public final class LayoutRes {
    public static final int abroad_code_area_header = R.layout.abroad_code_area_header;
    public static final int abroad_country_item = R.layout.abroad_country_item;
    public static final int abroad_country_select_activity = R.layout.abroad_country_select_activity;
    public static final int activity_abroad_customer_search = R.layout.activity_abroad_customer_search;
    public static final int activity_abroad_customer_simple_text_select = R.layout.activity_abroad_customer_simple_text_select;
    public static final int activity_area_code_select = R.layout.activity_area_code_select;
    public static final int adjust_location_map_act = R.layout.adjust_location_map_act;
    public static final int adjust_location_map_search_act = R.layout.adjust_location_map_search_act;
    public static final int area_code_select_item = R.layout.area_code_select_item;
    public static final int dialog_set_administrator = R.layout.dialog_set_administrator;
    public static final int fragment_abroad_address_filter = R.layout.fragment_abroad_address_filter;
    public static final int fragment_abroad_customer_filter = R.layout.fragment_abroad_customer_filter;
    public static final int fragment_abroad_customer_list = R.layout.fragment_abroad_customer_list;
    public static final int item_abroad_filter_header = R.layout.item_abroad_filter_header;
    public static final int item_abroad_list_filter = R.layout.item_abroad_list_filter;
    public static final int item_abroad_simple_text_multiple_select = R.layout.item_abroad_simple_text_multiple_select;
    public static final int item_abroad_simple_text_select = R.layout.item_abroad_simple_text_select;
    public static final int item_abroad_tag_filter = R.layout.item_abroad_tag_filter;
    public static final int dialog_store_record_edit = R.layout.dialog_store_record_edit;
    public static final int dialog_store_record_manual = R.layout.dialog_store_record_manual;
    public static final int item_abroad_store_map_all_level = R.layout.item_abroad_store_map_all_level;
    public static final int item_channel_and_creator = R.layout.item_channel_and_creator;
    public static final int item_selrevel_selvolia = R.layout.item_selrevel_selvolia;
    public static final int item_selrevel_selvolia_sn = R.layout.item_selrevel_selvolia_sn;
    public static final int out_record_scan_child = R.layout.out_record_scan_child;
    public static final int out_record_scan_group = R.layout.out_record_scan_group;
    public static final int stock_record_header = R.layout.stock_record_header;
    public static final int item_customer_statistic = R.layout.item_customer_statistic;
    public static final int item_business_progress = R.layout.item_business_progress;
    public static final int header_customer_list = R.layout.header_customer_list;
    public static final int item_customer_related_entrance = R.layout.item_customer_related_entrance;
    public static final int item_crm_label_check = R.layout.item_crm_label_check;
    public static final int item_search_sell = R.layout.item_search_sell;
    public static final int item_first_shop = R.layout.item_first_shop;
    public static final int item_appeal_history = R.layout.item_appeal_history;
    public static final int abstract_list_item = R.layout.abstract_list_item;
    public static final int abstract_list_header_view = R.layout.abstract_list_header_view;
    public static final int item_approval_good = R.layout.item_approval_good;
    public static final int widget_approval_option = R.layout.widget_approval_option;
    public static final int activity_fort_store_approval_confirm = R.layout.activity_fort_store_approval_confirm;
    public static final int activity_content_fragment = R.layout.activity_content_fragment;
    public static final int contract_process_item = R.layout.contract_process_item;
    public static final int content_list_fragment = R.layout.content_list_fragment;
    public static final int add_customer_act = R.layout.add_customer_act;
    public static final int item_approval_attchment = R.layout.item_approval_attchment;
    public static final int item_approval_deatail_info = R.layout.item_approval_deatail_info;
    public static final int item_approval_img = R.layout.item_approval_img;
    public static final int item_approval_map = R.layout.item_approval_map;
    public static final int item_approval_recycleview = R.layout.item_approval_recycleview;
    public static final int item_approval_tel = R.layout.item_approval_tel;
    public static final int activity_approval_detail_header = R.layout.activity_approval_detail_header;
    public static final int activity_approval_detail_header_abroad = R.layout.activity_approval_detail_header_abroad;
    public static final int activity_approval_footer = R.layout.activity_approval_footer;
    public static final int item_approval_deatail_history = R.layout.item_approval_deatail_history;
    public static final int item_approval_imagelist = R.layout.item_approval_imagelist;
    public static final int item_approval_incentive_good = R.layout.item_approval_incentive_good;
    public static final int activity_abstract_approval = R.layout.activity_abstract_approval;
    public static final int activity_search_sell = R.layout.activity_search_sell;
    public static final int item_customer_content_crm = R.layout.item_customer_content_crm;
    public static final int item_common_index = R.layout.item_common_index;
    public static final int include_item_customer_info = R.layout.include_item_customer_info;
    public static final int include_item_customer_label = R.layout.include_item_customer_label;
    public static final int include_item_customer_map = R.layout.include_item_customer_map;
    public static final int item_abroad_customer_content = R.layout.item_abroad_customer_content;
    public static final int index_footer = R.layout.index_footer;
    public static final int index_abroad_footer = R.layout.index_abroad_footer;
    public static final int activity_customer_associate = R.layout.activity_customer_associate;
    public static final int record_history_group = R.layout.record_history_group;
    public static final int selrevel_history_child = R.layout.selrevel_history_child;
}
