package chatres;

import com.brarofen.abroad.R;

/**
 * Resource ids under the names the callers read; each one is R's field of the same name.
 */
public final class ChatDrawables {
    public static final int pic_screen_s = R.drawable.pic_screen_s;
}
