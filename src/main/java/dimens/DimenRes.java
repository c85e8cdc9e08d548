package dimens;

import com.brarofen.abroad.R;

/**
 * Resource ids under the names the callers read; each one is R's field of the same name.
 */
public final class DimenRes {
    public static final int FONT_12 = R.dimen.FONT_12;
    public static final int FONT_16 = R.dimen.FONT_16;
}
