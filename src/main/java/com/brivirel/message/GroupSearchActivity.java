package com.brivirel.message;

import com.brarofen.abroad.R;

/**
 * Resource ids under the names the callers read; each one is R's field of the same name.
 */
public final class GroupSearchActivity {
    public static final int color_notification = R.color.color_notification;
}
