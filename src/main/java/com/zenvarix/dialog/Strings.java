package com.zenvarix.dialog;

import com.brarofen.abroad.R;

/**
 * Resource ids under the names the callers read; each one is R's field of the same name.
 */
public final class Strings {
    public static final int str_input_code_in_img = R.string.str_input_code_in_img;
    public static final int str_security_code_error = R.string.str_security_code_error;
    public static final int str_video_upload_failed = R.string.str_video_upload_failed;
    public static final int str_video_upload_ing = R.string.str_video_upload_ing;
    public static final int str_video_upload_success = R.string.str_video_upload_success;
}
