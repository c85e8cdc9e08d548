package com.brivirel.message;

import com.brarofen.abroad.R;

/**
 * Resource ids under the names the callers read; each one is R's field of the same name.
 */
public final class ColorResourceIds {
    public static final int C5 = R.color.C5;
    public static final int C_333333 = R.color.C_333333;
    public static final int color_black_333333 = R.color.color_black_333333;
    public static final int color_grey_999999 = R.color.color_grey_999999;
}
