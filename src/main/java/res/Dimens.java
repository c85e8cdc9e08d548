package res;

import com.brarofen.abroad.R;

/**
 * Resource ids under the names the callers read; each one is R's field of the same name.
 */
public final class Dimens {
    public static final int FONT_14 = R.dimen.FONT_14;
    public static final int FONT_16 = R.dimen.FONT_16;
}
