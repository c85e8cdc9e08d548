package resource;

import com.brarofen.abroad.R;

/**
 * Resource ids under the names the callers read; each one is R's field of the same name.
 */
public final class ColorRes {
    public static final int C_333333 = R.color.C_333333;
    public static final int C_FF9000 = R.color.C_FF9000;
    public static final int color_3F75FC = R.color.color_3F75FC;
    public static final int title_bar_bg = R.color.title_bar_bg;
}
