package resources;

import com.brarofen.abroad.R;

/**
 * Resource ids under the names the callers read; each one is R's field of the same name.
 */
public final class ContentWatcher {
    public static final int img_down = R.id.img_down;
    public static final int iv_record = R.id.iv_record;
    public static final int sv_danmaku = R.id.sv_danmaku;
    public static final int tv_inlive_hint = R.id.tv_inlive_hint;
}
