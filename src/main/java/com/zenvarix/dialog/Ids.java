package com.zenvarix.dialog;

import com.brarofen.abroad.R;

/**
 * Resource ids under the names the callers read; each one is R's field of the same name.
 */
public final class Ids {
    public static final int common_dialog_container = R.id.common_dialog_container;
    public static final int img_title = R.id.img_title;
    public static final int lay_btn = R.id.lay_btn;
    public static final int progress_bar = R.id.progress_bar;
    public static final int tv_cancel = R.id.tv_cancel;
    public static final int tv_dialog_body = R.id.tv_dialog_body;
    public static final int tv_dialog_title = R.id.tv_dialog_title;
    public static final int tv_download_progress = R.id.tv_download_progress;
    public static final int tv_ok = R.id.tv_ok;
    public static final int tv_upload_progress = R.id.tv_upload_progress;
    public static final int tv_video_upload_hint = R.id.tv_video_upload_hint;
}
