package uires;

import com.brarofen.abroad.R;

/**
 * Resource ids under the names the callers read; each one is R's field of the same name.
 */
public final class BaseDimens {
    public static final int FONT_10 = R.dimen.FONT_10;
}
