package res;

import com.brarofen.abroad.R;

/**
 * Resource ids under the names the callers read; each one is R's field of the same name.
 */
public final class Drawables {
    public static final int icon_down = R.drawable.icon_down;
    public static final int icon_down_black = R.drawable.icon_down_black;
    public static final int icon_on = R.drawable.icon_on;
    public static final int icon_on_black = R.drawable.icon_on_black;
    public static final int icons_arrows_m_gray_right = R.drawable.icons_arrows_m_gray_right;
    public static final int icons_material_card_black = R.drawable.icons_material_card_black;
}
