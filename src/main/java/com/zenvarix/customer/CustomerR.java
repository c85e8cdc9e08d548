package com.zenvarix.customer;

import com.brarofen.abroad.R;

/**
 * Resource ids under the names the callers read; each one is R's field of the same name.
 */
public final class CustomerR {

    public static final class CustomerColor {
        public static final int C5 = R.color.C5;
        public static final int C_666666 = R.color.C_666666;
        public static final int C_999999 = R.color.C_999999;
    }

    public static final class CustomerDimen {
        public static final int sperate_line_hight = R.dimen.sperate_line_hight;
    }

    public static final class CustomerDrawable {
        public static final int btn_nav_add = R.drawable.btn_nav_add;
        public static final int draw_lay_common_error = R.drawable.draw_lay_common_error;
        public static final int draw_lay_common_r5 = R.drawable.draw_lay_common_r5;
        public static final int ic_open_down = R.drawable.ic_open_down;
        public static final int ic_upper_36 = R.drawable.ic_upper_36;
    }

    public static final class CustomerLayout {
        public static final int abroad_country_item = R.layout.abroad_country_item;
        public static final int abroad_country_select_activity = R.layout.abroad_country_select_activity;
        public static final int abroad_sub_detail_act = R.layout.abroad_sub_detail_act;
        public static final int abroad_sub_customer_list_act = R.layout.abroad_sub_customer_list_act;
        public static final int abroad_sub_create_act = R.layout.abroad_sub_create_act;
    }

    public static final class CustomerId {
        public static final int abroad_customer_lay = R.id.abroad_customer_lay;
        public static final int btn_submit = R.id.btn_submit;
        public static final int edt_amount_period = R.id.edt_amount_period;
        public static final int edt_amount_quota = R.id.edt_amount_quota;
        public static final int edt_company_city = R.id.edt_company_city;
        public static final int edt_company_name = R.id.edt_company_name;
        public static final int edt_coop_manu = R.id.edt_coop_manu;
        public static final int edt_del_num = R.id.edt_del_num;
        public static final int edt_main_business = R.id.edt_main_business;
        public static final int edt_market_num = R.id.edt_market_num;
        public static final int edt_override_city = R.id.edt_override_city;
        public static final int edt_purch_per = R.id.edt_purch_per;
        public static final int edt_sale_staff_num = R.id.edt_sale_staff_num;
        public static final int edt_sales_before = R.id.edt_sales_before;
        public static final int edt_sales_before_per = R.id.edt_sales_before_per;
        public static final int edt_sales_growth = R.id.edt_sales_growth;
        public static final int edt_sales_last = R.id.edt_sales_last;
        public static final int edt_sales_last_per = R.id.edt_sales_last_per;
        public static final int edt_staff_num = R.id.edt_staff_num;
        public static final int edt_store_num = R.id.edt_store_num;
        public static final int edt_tech_staff_num = R.id.edt_tech_staff_num;
        public static final int edt_total_purch = R.id.edt_total_purch;
        public static final int iv_arrow = R.id.iv_arrow;
        public static final int lay_container = R.id.lay_container;
        public static final int lay_no_input = R.id.lay_no_input;
        public static final int line_leftmargin = R.id.line_leftmargin;
        public static final int recycler_view = R.id.recycler_view;
        public static final int tv_amount_period = R.id.tv_amount_period;
        public static final int tv_amount_quota = R.id.tv_amount_quota;
        public static final int tv_company_city = R.id.tv_company_city;
        public static final int tv_company_name_value = R.id.tv_company_name_value;
        public static final int tv_coop_manu = R.id.tv_coop_manu;
        public static final int tv_country = R.id.tv_country;
        public static final int tv_customer_level = R.id.tv_customer_level;
        public static final int tv_del_num = R.id.tv_del_num;
        public static final int tv_empty = R.id.tv_empty;
        public static final int tv_item_area_code = R.id.tv_item_area_code;
        public static final int tv_item_area_name = R.id.tv_item_area_name;
        public static final int tv_left = R.id.tv_left;
        public static final int tv_main_business = R.id.tv_main_business;
        public static final int tv_market_num = R.id.tv_market_num;
        public static final int tv_middle = R.id.tv_middle;
        public static final int tv_override_city = R.id.tv_override_city;
        public static final int tv_purch_per = R.id.tv_purch_per;
        public static final int tv_right = R.id.tv_right;
        public static final int tv_sale_staff_num = R.id.tv_sale_staff_num;
        public static final int tv_sales_before = R.id.tv_sales_before;
        public static final int tv_sales_before_per = R.id.tv_sales_before_per;
        public static final int tv_sales_growth = R.id.tv_sales_growth;
        public static final int tv_sales_last = R.id.tv_sales_last;
        public static final int tv_sales_last_per = R.id.tv_sales_last_per;
        public static final int tv_staff_num = R.id.tv_staff_num;
        public static final int tv_store_num = R.id.tv_store_num;
        public static final int tv_tech_staff_num = R.id.tv_tech_staff_num;
        public static final int tv_total_purch = R.id.tv_total_purch;
    }

    public static final class CustomerString {
        public static final int abroad_select_area_code = R.string.abroad_select_area_code;
        public static final int customer_contact_addsucc = R.string.customer_contact_addsucc;
        public static final int customer_contact_editsucc = R.string.customer_contact_editsucc;
        public static final int customer_info = R.string.customer_info;
        public static final int loading = R.string.loading;
        public static final int str_cancel = R.string.str_cancel;
        public static final int str_common_committed_failed = R.string.str_common_committed_failed;
        public static final int str_create = R.string.str_create;
        public static final int str_edit = R.string.str_edit;
        public static final int str_exit = R.string.str_exit;
        public static final int str_exit_alert = R.string.str_exit_alert;
        public static final int str_exit_edit = R.string.str_exit_edit;
        public static final int str_information = R.string.str_information;
        public static final int str_input_company_city = R.string.str_input_company_city;
        public static final int str_input_main_buniness = R.string.str_input_main_buniness;
        public static final int str_input_override_city = R.string.str_input_override_city;
        public static final int str_no_input = R.string.str_no_input;
        public static final int str_save_custom = R.string.str_save_custom;
        public static final int str_save_edit = R.string.str_save_edit;
        public static final int str_select_country = R.string.str_select_country;
        public static final int str_select_customer_level = R.string.str_select_customer_level;
        public static final int str_sub_online_shop = R.string.str_sub_online_shop;
        public static final int tip_input_company_name = R.string.tip_input_company_name;
    }

    public static final class CustomerStyle {
        public static final int OblatixDialog_Bottom_Dim_False = R.style.OblatixDialog_Bottom_Dim_False;
        public static final int dialog_untran = R.style.dialog_untran;
    }
}
