package com.brivirel.message;

import com.brarofen.abroad.R;

/**
 * Resource ids under the names the callers read; each one is R's field of the same name.
 */
public final class LayoutResourceIds {
    public static final int activity_singletype_msg = R.layout.activity_singletype_msg;
    public static final int wheel_date_picker = R.layout.wheel_date_picker;
}
