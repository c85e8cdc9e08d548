package com.zenvarix.dialog;

import com.brarofen.abroad.R;

/**
 * Resource ids under the names the callers read; each one is R's field of the same name.
 */
public final class IdRes {
    public static final int container = R.id.container;
    public static final int dialog_item_bt = R.id.dialog_item_bt;
    public static final int dialog_list = R.id.dialog_list;
    public static final int dialog_loading_msg = R.id.dialog_loading_msg;
    public static final int img = R.id.img;
    public static final int iv_close = R.id.iv_close;
    public static final int lay_root = R.id.lay_root;
    public static final int loading = R.id.loading;
    public static final int logo_loading_1 = R.id.logo_loading_1;
    public static final int logo_loading_2 = R.id.logo_loading_2;
    public static final int logo_loading_3 = R.id.logo_loading_3;
    public static final int logo_loading_4 = R.id.logo_loading_4;
    public static final int mBtn_Cancel = R.id.mBtn_Cancel;
    public static final int mTv_Title = R.id.mTv_Title;
    public static final int number_codes = R.id.number_codes;
    public static final int pickview = R.id.pickview;
    public static final int progress_loading = R.id.progress_loading;
    public static final int tv_cancel = R.id.tv_cancel;
    public static final int tv_confirm = R.id.tv_confirm;
    public static final int tv_error_show = R.id.tv_error_show;
    public static final int tv_hint = R.id.tv_hint;
    public static final int tv_img_retry = R.id.tv_img_retry;
    public static final int wheel_first = R.id.wheel_first;
    public static final int wheel_second = R.id.wheel_second;
    public static final int wv_content = R.id.wv_content;
}
