package webres;

import com.brarofen.abroad.R;

/**
 * Resource ids under the names the callers read; each one is R's field of the same name.
 */
public final class IdRes {
    public static final int probar_title = R.id.probar_title;
    public static final int pull_webview = R.id.pull_webview;
    public static final int title = R.id.title;
    public static final int tv_close = R.id.tv_close;
    public static final int tv_left = R.id.tv_left;
    public static final int tv_middle = R.id.tv_middle;
    public static final int tv_right = R.id.tv_right;
    public static final int video_fullView = R.id.video_fullView;
}
