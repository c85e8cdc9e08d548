package app.res5;

import com.brarofen.abroad.R;

/**
 * Resource ids under the names the callers read; each one is R's field of the same name.
 */
public final class Dimens {
    public static final int F4 = R.dimen.F4;
    public static final int F5 = R.dimen.F5;
}
