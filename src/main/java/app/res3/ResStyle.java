package app.res3;

import com.brarofen.abroad.R;

/**
 * Resource ids under the names the callers read; each one is R's field of the same name.
 */
public final class ResStyle {
    public static final int OblatixDialog = R.style.OblatixDialog;
    public static final int dialog_close_outside = R.style.dialog_close_outside;
    public static final int dialog_tran = R.style.dialog_tran;
    public static final int dialog_untran = R.style.dialog_untran;
    public static final int popWindow_animation = R.style.popWindow_animation;
    public static final int transparentFrameWindowStyle = R.style.transparentFrameWindowStyle;
}
