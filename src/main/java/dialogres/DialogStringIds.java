package dialogres;

import com.brarofen.abroad.R;

/**
 * Resource ids under the names the callers read; each one is R's field of the same name.
 */
public final class DialogStringIds {
    public static final int loading = R.string.loading;
}
