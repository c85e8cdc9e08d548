package app.clicklistener2;

import com.brarofen.abroad.R;

/**
 * Resource ids under the names the callers read; each one is R's field of the same name.
 */
public final class LayoutRes {
    public static final int command_show_dialog = R.layout.command_show_dialog;
    public static final int material_list_card = R.layout.material_list_card;
    public static final int material_list_img = R.layout.material_list_img;
    public static final int material_list_video = R.layout.material_list_video;
    public static final int material_list_article = R.layout.material_list_article;
    public static final int material_list_footer = R.layout.material_list_footer;
    public static final int material_tag_adapter = R.layout.material_tag_adapter;
    public static final int item_material_image = R.layout.item_material_image;
    public static final int view_material_floating = R.layout.view_material_floating;
    public static final int owner_card_activity = R.layout.owner_card_activity;
    public static final int card_preview_fragment = R.layout.card_preview_fragment;
    public static final int dialog_downlaoding = R.layout.dialog_downlaoding;
    public static final int dialog_material_share = R.layout.dialog_material_share;
    public static final int dialog_material_share_integral = R.layout.dialog_material_share_integral;
    public static final int material_detail_activity = R.layout.material_detail_activity;
    public static final int share_article_dialog = R.layout.share_article_dialog;
    public static final int share_image_dialog = R.layout.share_image_dialog;
    public static final int share_video_dialog = R.layout.share_video_dialog;
    public static final int view_dialog_material_select = R.layout.view_dialog_material_select;
}
