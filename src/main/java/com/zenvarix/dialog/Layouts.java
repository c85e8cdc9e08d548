package com.zenvarix.dialog;

import com.brarofen.abroad.R;

/**
 * Resource ids under the names the callers read; each one is R's field of the same name.
 */
public final class Layouts {
    public static final int dialog_common = R.layout.dialog_common;
    public static final int dialog_download_progress = R.layout.dialog_download_progress;
    public static final int progress_video_upload_dialog = R.layout.progress_video_upload_dialog;
}
