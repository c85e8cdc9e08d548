package app.resources2;

import com.brarofen.abroad.R;

/**
 * Resource ids under the names the callers read; each one is R's field of the same name.
 */
public final class ShareViewIds {
    public static final int iv_facebook = R.id.iv_facebook;
    public static final int iv_messenger = R.id.iv_messenger;
    public static final int iv_twitter = R.id.iv_twitter;
    public static final int iv_wechat = R.id.iv_wechat;
    public static final int tv_cancel = R.id.tv_cancel;
}
