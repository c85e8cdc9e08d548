package res;

import com.brarofen.abroad.R;

/**
 * Resource ids under the names the callers read; each one is R's field of the same name.
 */
public final class LayoutResources {
    public static final int fragment_web = R.layout.fragment_web;
    public static final int video_loading_progress = R.layout.video_loading_progress;
}
