package app.res2;

import com.brarofen.abroad.R;

/**
 * Resource ids under the names the callers read; each one is R's field of the same name.
 */
public final class AppLayoutRes {
    public static final int view_location_label = R.layout.view_location_label;
    public static final int lay_pics_show = R.layout.lay_pics_show;
    public static final int dialog_add_remark_hint = R.layout.dialog_add_remark_hint;
    public static final int activity_cut_image = R.layout.activity_cut_image;
    public static final int title = R.layout.title;
    public static final int activity_abroad_adjust_map_search = R.layout.activity_abroad_adjust_map_search;
    public static final int activity_update_manager = R.layout.activity_update_manager;
    public static final int activity_abroad_adjust_map = R.layout.activity_abroad_adjust_map;
    public static final int activity_base_order_serach = R.layout.activity_base_order_serach;
    public static final int popwindowwithminheight = R.layout.popwindowwithminheight;
    public static final int officereader_activity = R.layout.officereader_activity;
    public static final int activity_cut_image_grid = R.layout.activity_cut_image_grid;
    public static final int activity_show_location = R.layout.activity_show_location;
    public static final int activity_web = R.layout.activity_web;
    public static final int dialog_course_zoom = R.layout.dialog_course_zoom;
    public static final int video_loading_progress = R.layout.video_loading_progress;
    public static final int common_contactinfo = R.layout.common_contactinfo;
    public static final int dialog_callbuyer = R.layout.dialog_callbuyer;
    public static final int ezvizsearch_lay = R.layout.ezvizsearch_lay;
    public static final int ezvizsearch_lay_nosearch = R.layout.ezvizsearch_lay_nosearch;
    public static final int fragment_address_list = R.layout.fragment_address_list;
    public static final int fragment_select_address_dialog = R.layout.fragment_select_address_dialog;
    public static final int google_map_location_layout = R.layout.google_map_location_layout;
    public static final int im_net_warn_item = R.layout.im_net_warn_item;
    public static final int item_list_address = R.layout.item_list_address;
    public static final int lay_mine_row = R.layout.lay_mine_row;
    public static final int lay_mine_row_abroad = R.layout.lay_mine_row_abroad;
    public static final int manual_loading_dialog = R.layout.manual_loading_dialog;
    public static final int mine_group_item = R.layout.mine_group_item;
    public static final int tel_verify_lay = R.layout.tel_verify_lay;
    public static final int webicon_item = R.layout.webicon_item;
    public static final int work_help_dialog = R.layout.work_help_dialog;
    public static final int ezp_title_lay = R.layout.ezp_title_lay;
    public static final int activity_head_view = R.layout.activity_head_view;
}
