package com.zenvarix.dialog;

import com.brarofen.abroad.R;

/**
 * Resource ids under the names the callers read; each one is R's field of the same name.
 */
public final class Drawables {
    public static final int corner_btn = R.drawable.corner_btn;
    public static final int icon_progress_fail = R.drawable.icon_progress_fail;
    public static final int icon_progress_succeed = R.drawable.icon_progress_succeed;
}
