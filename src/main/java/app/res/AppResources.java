package app.res;

import com.brarofen.abroad.R;

/**
 * Resource ids under the names the callers read; each one is R's field of the same name.
 */
public final class AppResources {

    public static final class DrawableIds {
        public static final int ic_calendar_all = R.drawable.ic_calendar_all;
        public static final int ic_calendar_up = R.drawable.ic_calendar_up;
    }
}
