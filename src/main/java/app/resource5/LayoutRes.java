package app.resource5;

import com.brarofen.abroad.R;

/**
 * Resource ids under the names the callers read; each one is R's field of the same name.
 */
public final class LayoutRes {
    public static final int abroad_bg_collapsing = R.layout.abroad_bg_collapsing;
    public static final int activity_base_coordinator = R.layout.activity_base_coordinator;
    public static final int view_component_two_choose_one = R.layout.view_component_two_choose_one;
    public static final int common_preview_activity = R.layout.common_preview_activity;
    public static final int abroad_bg_collapsing_arc = R.layout.abroad_bg_collapsing_arc;
    public static final int abstract_signature_activity = R.layout.abstract_signature_activity;
    public static final int abstract_tab_layout_activity = R.layout.abstract_tab_layout_activity;
    public static final int activity_base_comment = R.layout.activity_base_comment;
    public static final int activity_image_preview = R.layout.activity_image_preview;
    public static final int activity_play_video = R.layout.activity_play_video;
    public static final int activity_singleimage_preview = R.layout.activity_singleimage_preview;
    public static final int bg_collapsing = R.layout.bg_collapsing;
    public static final int dialog_bitmap_share = R.layout.dialog_bitmap_share;
    public static final int dialog_loadingprogress = R.layout.dialog_loadingprogress;
    public static final int dialog_score_withgood = R.layout.dialog_score_withgood;
    public static final int dialog_scoreless_withgood = R.layout.dialog_scoreless_withgood;
    public static final int dialog_share_content = R.layout.dialog_share_content;
    public static final int fake_searchbar = R.layout.fake_searchbar;
    public static final int item_filter_block = R.layout.item_filter_block;
    public static final int item_grid_filter = R.layout.item_grid_filter;
    public static final int item_sign_days_rating = R.layout.item_sign_days_rating;
    public static final int item_single_line_filter = R.layout.item_single_line_filter;
    public static final int layout_character_image = R.layout.layout_character_image;
    public static final int layout_fragment_list = R.layout.layout_fragment_list;
    public static final int network_error = R.layout.network_error;
    public static final int number_step_add = R.layout.number_step_add;
    public static final int oblatix_two_line_empty_view = R.layout.oblatix_two_line_empty_view;
    public static final int popwindow_filter = R.layout.popwindow_filter;
    public static final int progress_sign = R.layout.progress_sign;
    public static final int pull_to_refresh_header_rotate = R.layout.pull_to_refresh_header_rotate;
    public static final int single_input_view = R.layout.single_input_view;
    public static final int sydetro_title_value_layout = R.layout.sydetro_title_value_layout;
    public static final int tab_layout_title_item = R.layout.tab_layout_title_item;
    public static final int view_component_multi_images_upload = R.layout.view_component_multi_images_upload;
    public static final int view_component_multi_line_input = R.layout.view_component_multi_line_input;
    public static final int view_component_select_input = R.layout.view_component_select_input;
    public static final int view_component_single_line_input = R.layout.view_component_single_line_input;
    public static final int view_component_text_info_display = R.layout.view_component_text_info_display;
    public static final int view_oblatix_blank = R.layout.view_oblatix_blank;
    public static final int view_oblatix_error = R.layout.view_oblatix_error;
    public static final int view_popup_filter = R.layout.view_popup_filter;
    public static final int view_title_text_display = R.layout.view_title_text_display;
    public static final int view_upload_picture_water = R.layout.view_upload_picture_water;
    public static final int widget_single_select = R.layout.widget_single_select;
    public static final int single_line_image_view = R.layout.single_line_image_view;
    public static final int select_choice_view = R.layout.select_choice_view;
    public static final int wigdet_step_view = R.layout.wigdet_step_view;
    public static final int smart_remind_item = R.layout.smart_remind_item;
    public static final int camera_light_hint = R.layout.camera_light_hint;
    public static final int layout_more_textview = R.layout.layout_more_textview;
    public static final int smart_remind = R.layout.smart_remind;
    public static final int popwindow_business_more = R.layout.popwindow_business_more;
}
