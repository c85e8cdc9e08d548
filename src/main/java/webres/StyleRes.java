package webres;

import com.brarofen.abroad.R;

/**
 * Resource ids under the names the callers read; each one is R's field of the same name.
 */
public final class StyleRes {
    public static final int dialog_untran = R.style.dialog_untran;
    public static final int transparentFrameWindowStyle = R.style.transparentFrameWindowStyle;
}
