package res;

import com.brarofen.abroad.R;

/**
 * Resource ids under the names the callers read; each one is R's field of the same name.
 */
public final class LayoutRes {
    public static final int activity_crm_search_charge_man = R.layout.activity_crm_search_charge_man;
    public static final int activity_crm_select_charge_man = R.layout.activity_crm_select_charge_man;
    public static final int out_storerecord_act = R.layout.out_storerecord_act;
    public static final int out_storerecord_edit_act = R.layout.out_storerecord_edit_act;
    public static final int activity_to_do_task_detail = R.layout.activity_to_do_task_detail;
    public static final int activity_customer_search = R.layout.activity_customer_search;
    public static final int activity_todo_training_detail = R.layout.activity_todo_training_detail;
    public static final int activity_abroad_env_config = R.layout.activity_abroad_env_config;
    public static final int activity_env_config = R.layout.activity_env_config;
    public static final int ezvizim_invite_typesel_act = R.layout.ezvizim_invite_typesel_act;
    public static final int ezvizim_searched_memberinfo_act = R.layout.ezvizim_searched_memberinfo_act;
    public static final int search_capture_act = R.layout.search_capture_act;
    public static final int abroad_course_top_cate_item = R.layout.abroad_course_top_cate_item;
    public static final int activity_course_home = R.layout.activity_course_home;
    public static final int course_appraise_item = R.layout.course_appraise_item;
    public static final int course_attach_item = R.layout.course_attach_item;
    public static final int course_pdf_item = R.layout.course_pdf_item;
    public static final int courselist_item = R.layout.courselist_item;
    public static final int flowlay_comment_item = R.layout.flowlay_comment_item;
    public static final int flowlay_comment_item_reply = R.layout.flowlay_comment_item_reply;
    public static final int include_course_home_menu = R.layout.include_course_home_menu;
    public static final int include_course_home_menu_abroad = R.layout.include_course_home_menu_abroad;
    public static final int item_attach_list = R.layout.item_attach_list;
    public static final int study_situation_head = R.layout.study_situation_head;
    public static final int study_situation_item = R.layout.study_situation_item;
    public static final int third_course_category_adapter = R.layout.third_course_category_adapter;
    public static final int third_course_category_nopic_adapter = R.layout.third_course_category_nopic_adapter;
    public static final int third_course_info_adapter = R.layout.third_course_info_adapter;
    public static final int activity_customer_moment = R.layout.activity_customer_moment;
    public static final int footer_customer_moment = R.layout.footer_customer_moment;
    public static final int activity_crm_retail_label = R.layout.activity_crm_retail_label;
}
