package res;

import com.brarofen.abroad.R;

/**
 * Resource ids under the names the callers read; each one is R's field of the same name.
 */
public final class Colors {
    public static final int C1 = R.color.C1;
    public static final int C5 = R.color.C5;
    public static final int C7 = R.color.C7;
    public static final int C_2C2C2C = R.color.C_2C2C2C;
    public static final int C_333333 = R.color.C_333333;
    public static final int C_666666 = R.color.C_666666;
    public static final int color_grey_999999 = R.color.color_grey_999999;
}
