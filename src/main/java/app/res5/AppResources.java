package app.res5;

import com.brarofen.abroad.R;

/**
 * Resource ids under the names the callers read; each one is R's field of the same name.
 */
public final class AppResources {

    public static final class AnimResources {
        public static final int load_move1 = R.anim.load_move1;
        public static final int load_move2 = R.anim.load_move2;
        public static final int load_move3 = R.anim.load_move3;
        public static final int load_move4 = R.anim.load_move4;
        public static final int load_rote = R.anim.load_rote;
    }

    public static final class ColorResourceIds {
        public static final int C1 = R.color.C1;
        public static final int C10 = R.color.C10;
        public static final int C4 = R.color.C4;
        public static final int C5 = R.color.C5;
        public static final int C7 = R.color.C7;
        public static final int C8 = R.color.C8;
        public static final int C_333333 = R.color.C_333333;
        public static final int C_999999 = R.color.C_999999;
        public static final int colorSlotOne = R.color.C1;
        public static final int common_top_bar_right_string_color = R.color.common_top_bar_right_string_color;
        public static final int im_bottom_text_disable = R.color.im_bottom_text_disable;
    }

    public static final class DimenIds {
        public static final int list_item_image_height = R.dimen.list_item_image_height;
    }

    public static final class DrawableIds {
        public static final int btn_arrow_down_g_n = R.drawable.btn_arrow_down_g_n;
        public static final int btn_arrow_up_g_n = R.drawable.btn_arrow_up_g_n;
        public static final int draw_lay_common = R.drawable.draw_lay_common;
        public static final int draw_lay_common_error = R.drawable.draw_lay_common_error;
        public static final int ic_arrows_open22 = R.drawable.ic_arrows_open22;
        public static final int ic_round_gray = R.drawable.ic_round_gray;
        public static final int ic_round_orange = R.drawable.ic_round_orange;
        public static final int ic_vip_contact = R.drawable.ic_vip_contact;
        public static final int ic_vip_main_contact = R.drawable.ic_vip_main_contact;
        public static final int icon_month = R.drawable.icon_month;
        public static final int icon_put = R.drawable.icon_put;
        public static final int icon_unfold = R.drawable.icon_unfold;
        public static final int icon_week = R.drawable.icon_week;
    }

    public static final class StringIds {
        public static final int common_friday = R.string.common_friday;
        public static final int common_monday = R.string.common_monday;
        public static final int common_saturday = R.string.common_saturday;
        public static final int common_sunday = R.string.common_sunday;
        public static final int common_thursday = R.string.common_thursday;
        public static final int common_tuesday = R.string.common_tuesday;
        public static final int common_wednesday = R.string.common_wednesday;
        public static final int im_search_noresult = R.string.im_search_noresult;
        public static final int loading = R.string.loading;
        public static final int pickerview_month = R.string.pickerview_month;
        public static final int pickerview_year = R.string.pickerview_year;
        public static final int str_cancel = R.string.str_cancel;
        public static final int str_common_commit = R.string.str_common_commit;
        public static final int str_common_committing = R.string.str_common_committing;
        public static final int str_common_discard = R.string.str_common_discard;
        public static final int str_company = R.string.str_company;
        public static final int str_draft_box = R.string.str_draft_box;
        public static final int str_exit = R.string.str_exit;
        public static final int str_exit_invoice_edit = R.string.str_exit_invoice_edit;
        public static final int str_hint_special_invoice = R.string.str_hint_special_invoice;
        public static final int str_hint_special_invoice_from_settle = R.string.str_hint_special_invoice_from_settle;
        public static final int str_input_company_phone = R.string.str_input_company_phone;
        public static final int str_input_company_register_adr = R.string.str_input_company_register_adr;
        public static final int str_input_consignee = R.string.str_input_consignee;
        public static final int str_input_consignee_adr = R.string.str_input_consignee_adr;
        public static final int str_input_consignee_area = R.string.str_input_consignee_area;
        public static final int str_input_consignee_phone = R.string.str_input_consignee_phone;
        public static final int str_input_invoice_head = R.string.str_input_invoice_head;
        public static final int str_input_invoice_tax_id = R.string.str_input_invoice_tax_id;
        public static final int str_input_open_account = R.string.str_input_open_account;
        public static final int str_input_open_bank = R.string.str_input_open_bank;
        public static final int str_no_to_visit = R.string.str_no_to_visit;
        public static final int str_ok = R.string.str_ok;
        public static final int str_plan_progress_title = R.string.str_plan_progress_title;
        public static final int str_please_select = R.string.str_please_select;
        public static final int str_save = R.string.str_save;
        public static final int str_special_invoice_info = R.string.str_special_invoice_info;
        public static final int str_task_mark_un_hint_new = R.string.str_task_mark_un_hint_new;
        public static final int str_task_overdue_tips = R.string.str_task_overdue_tips;
        public static final int str_work_conf_add = R.string.str_work_conf_add;
        public static final int str_work_conference = R.string.str_work_conference;
        public static final int str_work_daily = R.string.str_work_daily;
        public static final int str_work_feedback_confirm = R.string.str_work_feedback_confirm;
        public static final int str_work_feedback_discard = R.string.str_work_feedback_discard;
        public static final int str_work_feedback_title = R.string.str_work_feedback_title;
        public static final int str_work_monthly = R.string.str_work_monthly;
        public static final int str_work_nomore = R.string.str_work_nomore;
        public static final int str_work_option_fill = R.string.str_work_option_fill;
        public static final int work_no_task_recently = R.string.work_no_task_recently;
        public static final int work_overdue_count = R.string.work_overdue_count;
        public static final int workreport_str_next_15days = R.string.workreport_str_next_15days;
    }

    public static final class StringRes {
        public static final int str_current_zone = R.string.str_current_zone;
        public static final int str_fri = R.string.str_fri;
        public static final int str_mon = R.string.str_mon;
        public static final int str_sat = R.string.str_sat;
        public static final int str_sun = R.string.str_sun;
        public static final int str_thu = R.string.str_thu;
        public static final int str_time_end_warning = R.string.str_time_end_warning;
        public static final int str_tue = R.string.str_tue;
        public static final int str_wed = R.string.str_wed;
    }

    public static final class StyleRes {
        public static final int dialog_untran = R.style.dialog_untran;
    }

    public static final class ViewIds {
        public static final int bga_refresh_layout = R.id.bga_refresh_layout;
        public static final int bgarefresh_layout = R.id.bgarefresh_layout;
        public static final int calendarLayout = R.id.calendarLayout;
        public static final int calendarView = R.id.calendarView;
        public static final int checkbox = R.id.checkbox;
        public static final int ck_tell_visit = R.id.ck_tell_visit;
        public static final int cons_price = R.id.cons_price;
        public static final int cons_sale = R.id.cons_sale;
        public static final int drawee_first = R.id.drawee_first;
        public static final int drawee_second = R.id.drawee_second;
        public static final int drawee_third = R.id.drawee_third;
        public static final int edt_company_phone = R.id.edt_company_phone;
        public static final int edt_consignee = R.id.edt_consignee;
        public static final int edt_consignee_address = R.id.edt_consignee_address;
        public static final int edt_consignee_phone = R.id.edt_consignee_phone;
        public static final int edt_invoice_head = R.id.edt_invoice_head;
        public static final int edt_invoice_tax_id = R.id.edt_invoice_tax_id;
        public static final int edt_open_account = R.id.edt_open_account;
        public static final int edt_open_bank = R.id.edt_open_bank;
        public static final int edt_register_address = R.id.edt_register_address;
        public static final int et_comment = R.id.et_comment;
        public static final int et_feedback = R.id.et_feedback;
        public static final int img_close = R.id.img_close;
        public static final int img_no_data = R.id.img_no_data;
        public static final int img_user = R.id.img_user;
        public static final int item_account = R.id.item_account;
        public static final int item_admin_name = R.id.item_admin_name;
        public static final int item_associate_sale = R.id.item_associate_sale;
        public static final int item_associate_sale_name = R.id.item_associate_sale_name;
        public static final int item_check_box = R.id.item_check_box;
        public static final int item_content = R.id.item_content;
        public static final int item_employee_contact_icon = R.id.item_employee_contact_icon;
        public static final int item_employee_icon = R.id.item_employee_icon;
        public static final int item_employee_job = R.id.item_employee_job;
        public static final int item_employee_job_text = R.id.item_employee_job_text;
        public static final int item_employee_name = R.id.item_employee_name;
        public static final int item_employee_phone = R.id.item_employee_phone;
        public static final int item_enterprise_name = R.id.item_enterprise_name;
        public static final int item_enterprise_name_intro = R.id.item_enterprise_name_intro;
        public static final int item_img_status = R.id.item_img_status;
        public static final int item_lay_container = R.id.item_lay_container;
        public static final int item_line = R.id.item_line;
        public static final int item_line_left_margin = R.id.item_line_left_margin;
        public static final int item_name = R.id.item_name;
        public static final int item_task_desc = R.id.item_task_desc;
        public static final int item_task_name = R.id.item_task_name;
        public static final int item_task_name_first = R.id.item_task_name_first;
        public static final int item_task_name_second = R.id.item_task_name_second;
        public static final int item_task_num = R.id.item_task_num;
        public static final int item_task_status = R.id.item_task_status;
        public static final int item_task_time = R.id.item_task_time;
        public static final int item_time = R.id.item_time;
        public static final int iv_arrow = R.id.iv_arrow;
        public static final int iv_dialog_close = R.id.iv_dialog_close;
        public static final int iv_more = R.id.iv_more;
        public static final int lay_arrow = R.id.lay_arrow;
        public static final int lay_calendar = R.id.lay_calendar;
        public static final int lay_check_box = R.id.lay_check_box;
        public static final int lay_company_phone = R.id.lay_company_phone;
        public static final int lay_consignee = R.id.lay_consignee;
        public static final int lay_consignee_address = R.id.lay_consignee_address;
        public static final int lay_consignee_area = R.id.lay_consignee_area;
        public static final int lay_consignee_phone = R.id.lay_consignee_phone;
        public static final int lay_imagelist = R.id.lay_imagelist;
        public static final int lay_invoice_head = R.id.lay_invoice_head;
        public static final int lay_invoice_tax_id = R.id.lay_invoice_tax_id;
        public static final int lay_open_account = R.id.lay_open_account;
        public static final int lay_open_bank = R.id.lay_open_bank;
        public static final int lay_register_address = R.id.lay_register_address;
        public static final int line = R.id.line;
        public static final int line_address = R.id.line_address;
        public static final int line_clock_in = R.id.line_clock_in;
        public static final int line_clock_out = R.id.line_clock_out;
        public static final int line_first = R.id.line_first;
        public static final int line_second = R.id.line_second;
        public static final int line_third = R.id.line_third;
        public static final int listview_search = R.id.listview_search;
        public static final int ll_arrow = R.id.ll_arrow;
        public static final int ll_overdue_remind = R.id.ll_overdue_remind;
        public static final int ll_quarterly = R.id.ll_quarterly;
        public static final int ll_this_month = R.id.ll_this_month;
        public static final int ll_this_week = R.id.ll_this_week;
        public static final int logo_loading_1 = R.id.logo_loading_1;
        public static final int logo_loading_2 = R.id.logo_loading_2;
        public static final int logo_loading_3 = R.id.logo_loading_3;
        public static final int logo_loading_4 = R.id.logo_loading_4;
        public static final int pickview = R.id.pickview;
        public static final int progressBar = R.id.progressBar;
        public static final int pull_list_view = R.id.pull_list_view;
        public static final int pull_view = R.id.pull_view;
        public static final int recycler_view = R.id.recycler_view;
        public static final int refresh_layout = R.id.refresh_layout;
        public static final int rv_this_month = R.id.rv_this_month;
        public static final int rv_this_week = R.id.rv_this_week;
        public static final int search_bar_select = R.id.search_bar_select;
        public static final int tlv_unfinished = R.id.tlv_unfinished;
        public static final int tv_adjustment = R.id.tv_adjustment;
        public static final int tv_ave_price = R.id.tv_ave_price;
        public static final int tv_cancel = R.id.tv_cancel;
        public static final int tv_clock_in = R.id.tv_clock_in;
        public static final int tv_clock_out = R.id.tv_clock_out;
        public static final int tv_commit = R.id.tv_commit;
        public static final int tv_confirm = R.id.tv_confirm;
        public static final int tv_consignee_area = R.id.tv_consignee_area;
        public static final int tv_cost = R.id.tv_cost;
        public static final int tv_delivery_info = R.id.tv_delivery_info;
        public static final int tv_desc = R.id.tv_desc;
        public static final int tv_empty = R.id.tv_empty;
        public static final int tv_finish = R.id.tv_finish;
        public static final int tv_isread = R.id.tv_isread;
        public static final int tv_item_header = R.id.tv_item_header;
        public static final int tv_label_first = R.id.tv_label_first;
        public static final int tv_label_second = R.id.tv_label_second;
        public static final int tv_label_third = R.id.tv_label_third;
        public static final int tv_left = R.id.tv_left;
        public static final int tv_middle = R.id.tv_middle;
        public static final int tv_name = R.id.tv_name;
        public static final int tv_next15days_tasks = R.id.tv_next15days_tasks;
        public static final int tv_next15days_title = R.id.tv_next15days_title;
        public static final int tv_no_data = R.id.tv_no_data;
        public static final int tv_no_draft = R.id.tv_no_draft;
        public static final int tv_nodata = R.id.tv_nodata;
        public static final int tv_num = R.id.tv_num;
        public static final int tv_object = R.id.tv_object;
        public static final int tv_otherremark = R.id.tv_otherremark;
        public static final int tv_overdue_remind = R.id.tv_overdue_remind;
        public static final int tv_price_adjustment = R.id.tv_price_adjustment;
        public static final int tv_progress = R.id.tv_progress;
        public static final int tv_quarterly_tasks = R.id.tv_quarterly_tasks;
        public static final int tv_quarterly_title = R.id.tv_quarterly_title;
        public static final int tv_rencent = R.id.tv_rencent;
        public static final int tv_right = R.id.tv_right;
        public static final int tv_search = R.id.tv_search;
        public static final int tv_search_invoice = R.id.tv_search_invoice;
        public static final int tv_sku_cost = R.id.tv_sku_cost;
        public static final int tv_sku_name = R.id.tv_sku_name;
        public static final int tv_special_invoice_hint = R.id.tv_special_invoice_hint;
        public static final int tv_spread_addr = R.id.tv_spread_addr;
        public static final int tv_spread_time = R.id.tv_spread_time;
        public static final int tv_stock = R.id.tv_stock;
        public static final int tv_this_month_empty = R.id.tv_this_month_empty;
        public static final int tv_this_month_title = R.id.tv_this_month_title;
        public static final int tv_this_week_empty = R.id.tv_this_week_empty;
        public static final int tv_this_week_title = R.id.tv_this_week_title;
        public static final int tv_time_hint = R.id.tv_time_hint;
        public static final int tv_title = R.id.tv_title;
        public static final int tv_title_time = R.id.tv_title_time;
        public static final int tv_today = R.id.tv_today;
        public static final int tv_unfinish = R.id.tv_unfinish;
        public static final int tv_value_first = R.id.tv_value_first;
        public static final int tv_value_second = R.id.tv_value_second;
        public static final int tv_value_third = R.id.tv_value_third;
        public static final int tv_wuliao = R.id.tv_wuliao;
        public static final int tv_wuliao_price = R.id.tv_wuliao_price;
        public static final int v_calendar = R.id.v_calendar;
        public static final int v_completed = R.id.v_completed;
        public static final int v_divide = R.id.v_divide;
        public static final int v_line = R.id.v_line;
        public static final int v_loading = R.id.v_loading;
        public static final int v_to_complete = R.id.v_to_complete;
        public static final int view_pager = R.id.view_pager;
        public static final int wv_time_hour = R.id.wv_time_hour;
        public static final int wv_time_minute = R.id.wv_time_minute;
        public static final int wv_time_summary = R.id.wv_time_summary;
    }

    public static final class LayoutRes {
        public static final int activity_draft = R.layout.activity_draft;
        public static final int activity_feedback = R.layout.activity_feedback;
        public static final int activity_search_select_abroad = R.layout.activity_search_select_abroad;
        public static final int daily_list_item = R.layout.daily_list_item;
        public static final int dialog_common_time = R.layout.dialog_common_time;
        public static final int dialog_visit_change = R.layout.dialog_visit_change;
        public static final int draft_list_item = R.layout.draft_list_item;
        public static final int enterprise_employee_item = R.layout.enterprise_employee_item;
        public static final int fragment_overdue_todo_item = R.layout.fragment_overdue_todo_item;
        public static final int fragment_stock_week_plan_customer_select = R.layout.fragment_stock_week_plan_customer_select;
        public static final int fragment_task_child_item = R.layout.fragment_task_child_item;
        public static final int fragment_task_complete = R.layout.fragment_task_complete;
        public static final int fragment_to_do = R.layout.fragment_to_do;
        public static final int fragment_to_do_child_item = R.layout.fragment_to_do_child_item;
        public static final int fragment_to_do_header_padding = R.layout.fragment_to_do_header_padding;
        public static final int fragment_to_do_item = R.layout.fragment_to_do_item;
        public static final int fragment_to_do_item_footer = R.layout.fragment_to_do_item_footer;
        public static final int fragment_to_do_month = R.layout.fragment_to_do_month;
        public static final int fragment_todo_head_view_item = R.layout.fragment_todo_head_view_item;
        public static final int fragment_todo_home = R.layout.fragment_todo_home;
        public static final int fragment_todo_home_pager = R.layout.fragment_todo_home_pager;
        public static final int fragment_todo_month_week_item = R.layout.fragment_todo_month_week_item;
        public static final int fragment_todo_unfinished = R.layout.fragment_todo_unfinished;
        public static final int fragment_work_report = R.layout.fragment_work_report;
        public static final int item_forward_select = R.layout.item_forward_select;
        public static final int item_todo_home_pager_statistics = R.layout.item_todo_home_pager_statistics;
        public static final int item_user_selected_grid_list = R.layout.item_user_selected_grid_list;
        public static final int plan_child = R.layout.plan_child;
        public static final int plan_header = R.layout.plan_header;
        public static final int product_cart_adapter = R.layout.product_cart_adapter;
        public static final int product_confirm_price_adpter = R.layout.product_confirm_price_adpter;
        public static final int product_info_adapter = R.layout.product_info_adapter;
        public static final int table_view_corner_layout = R.layout.table_view_corner_layout;
        public static final int task_note_item = R.layout.task_note_item;
        public static final int todo_header_item = R.layout.todo_header_item;
        public static final int wheel_single_option_picker = R.layout.wheel_single_option_picker;
        public static final int fragment_add_special_invoice = R.layout.fragment_add_special_invoice;
        public static final int enterprise_customer_list_content_item = R.layout.enterprise_customer_list_content_item;
    }
}
