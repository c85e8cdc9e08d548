package resources;

import com.brarofen.abroad.R;

/**
 * Resource ids under the names the callers read; each one is R's field of the same name.
 */
public final class IdRes {
    public static final int photeView = R.id.photeView;
}
