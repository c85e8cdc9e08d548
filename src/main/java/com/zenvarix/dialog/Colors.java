package com.zenvarix.dialog;

import com.brarofen.abroad.R;

/**
 * Resource ids under the names the callers read; each one is R's field of the same name.
 */
public final class Colors {
    public static final int C2 = R.color.C2;
    public static final int C_333333 = R.color.C_333333;
    public static final int C_999999 = R.color.C_999999;
    public static final int C_FF5C5C = R.color.C_FF5C5C;
    public static final int red = R.color.red;
}
