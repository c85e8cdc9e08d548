package app.res2;

import com.brarofen.abroad.R;

/**
 * Resource ids under the names the callers read; each one is R's field of the same name.
 */
public final class AppDimen {
    public static final int popwind_magin = R.dimen.popwind_magin;
}
