package customerres;

import com.brarofen.abroad.R;

/**
 * Resource ids under the names the callers read; each one is R's field of the same name.
 */
public final class ColorRes {
    public static final int C11 = R.color.C11;
    public static final int C_0D000000 = R.color.C_0D000000;
    public static final int C_3072F6 = R.color.C_3072F6;
    public static final int C_333333 = R.color.C_333333;
    public static final int C_3F75FC = R.color.C_3F75FC;
    public static final int C_999999 = R.color.C_999999;
    public static final int transparent = R.color.transparent;
}
