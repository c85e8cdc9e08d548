package common;

import com.brarofen.abroad.R;

/**
 * Resource ids under the names the callers read; each one is R's field of the same name.
 */
public final class StringResources {
    public static final int str_cancel = R.string.str_cancel;
}
