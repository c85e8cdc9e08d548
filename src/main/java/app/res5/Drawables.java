package app.res5;

import com.brarofen.abroad.R;

/**
 * Resource ids under the names the callers read; each one is R's field of the same name.
 */
public final class Drawables {
    public static final int select_checkbox_round_bg = R.drawable.select_checkbox_round_bg;
}
