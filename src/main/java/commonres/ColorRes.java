package commonres;

import com.brarofen.abroad.R;

/**
 * Resource ids under the names the callers read; each one is R's field of the same name.
 */
public final class ColorRes {
    public static final int C_333333 = R.color.C_333333;
}
