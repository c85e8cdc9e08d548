package res;

import com.brarofen.abroad.R;

/**
 * Resource ids under the names the callers read; each one is R's field of the same name.
 */
public final class AnimRes {
    public static final int popupwindow_enter = R.anim.popupwindow_enter;
    public static final int popupwindow_exit = R.anim.popupwindow_exit;
    public static final int toptitle_in = R.anim.toptitle_in;
    public static final int toptitle_out = R.anim.toptitle_out;
}
