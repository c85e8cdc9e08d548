package app.res5;

import com.brarofen.abroad.R;

/**
 * Resource ids under the names the callers read; each one is R's field of the same name.
 */
public final class StyleRes {
    public static final int OblatixDialog = R.style.OblatixDialog;
    public static final int OblatixDialogFull = R.style.OblatixDialogFull;
    public static final int OblatixDialogSoftWindow = R.style.OblatixDialogSoftWindow;
    public static final int OblatixDialog_Bottom = R.style.OblatixDialog_Bottom;
    public static final int OblatixDialog_Bottom_Dim_False = R.style.OblatixDialog_Bottom_Dim_False;
    public static final int OblatixDialog_Bottom_No_Anim = R.style.OblatixDialog_Bottom_No_Anim;
    public static final int QRCode_Dialog = R.style.QRCode_Dialog;
    public static final int dialog_untran = R.style.dialog_untran;
    public static final int slide_from_bottom = R.style.slide_from_bottom;
    public static final int transparentFrameWindowStyle = R.style.transparentFrameWindowStyle;
}
