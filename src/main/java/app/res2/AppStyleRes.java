package app.res2;

import com.brarofen.abroad.R;

/**
 * Resource ids under the names the callers read; each one is R's field of the same name.
 */
public final class AppStyleRes {
    public static final int OblatixDialog = R.style.OblatixDialog;
    public static final int OblatixDialogSoftWindow = R.style.OblatixDialogSoftWindow;
    public static final int OblatixDialog_Bottom = R.style.OblatixDialog_Bottom;
    public static final int OblatixDialog_DARK_Full = R.style.OblatixDialog_DARK_Full;
    public static final int dialog_address = R.style.dialog_address;
    public static final int dialog_untran = R.style.dialog_untran;
    public static final int popWindow_animation = R.style.popWindow_animation;
    public static final int slide_from_bottom = R.style.slide_from_bottom;
    public static final int transparentFrameWindowStyle = R.style.transparentFrameWindowStyle;
}
