package res;

import com.brarofen.abroad.R;

/**
 * Resource ids under the names the callers read; each one is R's field of the same name.
 */
public final class IdResources {
    public static final int pull_webview = R.id.pull_webview;
    public static final int video_fullView = R.id.video_fullView;
}
