package com.zenvarix.dialog;

import com.brarofen.abroad.R;

/**
 * Resource ids under the names the callers read; each one is R's field of the same name.
 */
public final class StringRes {
    public static final int str_allow_settings = R.string.str_allow_settings;
    public static final int str_cancel = R.string.str_cancel;
    public static final int str_permission_title = R.string.str_permission_title;
    public static final int str_settings = R.string.str_settings;
}
