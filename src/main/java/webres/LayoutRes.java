package webres;

import com.brarofen.abroad.R;

/**
 * Resource ids under the names the callers read; each one is R's field of the same name.
 */
public final class LayoutRes {
    public static final int activity_web = R.layout.activity_web;
    public static final int video_loading_progress = R.layout.video_loading_progress;
}
