package app.resources3;

import com.brarofen.abroad.R;

/**
 * Resource ids under the names the callers read; each one is R's field of the same name.
 */
public final class IdRes {
    public static final int cb_check = R.id.cb_check;
    public static final int drag_layout = R.id.drag_layout;
    public static final int iv_cover = R.id.iv_cover;
    public static final int iv_folder_check = R.id.iv_folder_check;
    public static final int iv_thumb = R.id.iv_thumb;
    public static final int mask = R.id.mask;
    public static final int photeView = R.id.photeView;
    public static final int tv_folder_name = R.id.tv_folder_name;
    public static final int tv_image_count = R.id.tv_image_count;
}
