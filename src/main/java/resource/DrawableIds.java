package resource;

import com.brarofen.abroad.R;

/**
 * Resource ids under the names the callers read; each one is R's field of the same name.
 */
public final class DrawableIds {
    public static final int icons_copy_top = R.drawable.icons_copy_top;
    public static final int icons_more_black = R.drawable.icons_more_black;
}
