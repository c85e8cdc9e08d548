package app.resources2;

import com.brarofen.abroad.R;

/**
 * Resource ids under the names the callers read; each one is R's field of the same name.
 */
public final class ShareLayouts {
    public static final int dialog_abroad_share = R.layout.dialog_abroad_share;
}
