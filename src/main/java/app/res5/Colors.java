package app.res5;

import com.brarofen.abroad.R;

/**
 * Resource ids under the names the callers read; each one is R's field of the same name.
 */
public final class Colors {
    public static final int C3 = R.color.C3;
    public static final int C4 = R.color.C4;
    public static final int C6 = R.color.C6;
    public static final int white = R.color.white;
}
