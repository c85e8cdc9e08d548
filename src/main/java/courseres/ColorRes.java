package courseres;

import com.brarofen.abroad.R;

/**
 * Resource ids under the names the callers read; each one is R's field of the same name.
 */
public final class ColorRes {
    public static final int C1 = R.color.C1;
    public static final int transparent = R.color.transparent;
}
