package baseresource;

import com.brarofen.abroad.R;

/**
 * Resource ids under the names the callers read; each one is R's field of the same name.
 */
public final class BaseDrawables {
    public static final int photo_blank = R.drawable.photo_blank;
}
