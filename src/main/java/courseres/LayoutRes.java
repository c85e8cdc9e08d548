package courseres;

import com.brarofen.abroad.R;

/**
 * Layout ids under the names the course screens read; each one is R's field of the same name.
 */
public final class LayoutRes {
    public static final int coursehome_tab = R.layout.coursehome_tab;
    public static final int flowlay_textitem = R.layout.flowlay_textitem;
    public static final int popwindowwithminheight = R.layout.popwindowwithminheight;
}
