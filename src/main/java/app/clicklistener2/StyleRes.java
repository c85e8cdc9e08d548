package app.clicklistener2;

import com.brarofen.abroad.R;

/**
 * Resource ids under the names the callers read; each one is R's field of the same name.
 */
public final class StyleRes {
    public static final int OblatixDialog_Bottom = R.style.OblatixDialog_Bottom;
    public static final int Oblatix_ProgressDialog_Style = R.style.Oblatix_ProgressDialog_Style;
    public static final int dialog_untran = R.style.dialog_untran;
    public static final int transparentFrameWindowStyle = R.style.transparentFrameWindowStyle;
}
