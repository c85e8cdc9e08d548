package app.res8;

import com.brarofen.abroad.R;

/**
 * Resource ids under the names the callers read; each one is R's field of the same name.
 */
public final class ResourceStyle {
    public static final int OblatixDialog = R.style.OblatixDialog;
    public static final int OblatixDialog_Bottom = R.style.OblatixDialog_Bottom;
    public static final int QRCode_Dialog = R.style.QRCode_Dialog;
    public static final int dialog_untran = R.style.dialog_untran;
    public static final int popWindow_animation = R.style.popWindow_animation;
    public static final int slide_from_bottom = R.style.slide_from_bottom;
    public static final int transparentFrameWindowStyle = R.style.transparentFrameWindowStyle;
}
