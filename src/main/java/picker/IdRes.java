package picker;

import com.brarofen.abroad.R;

/**
 * Resource ids under the names the callers read; each one is R's field of the same name.
 */
public final class IdRes {
    public static final int bottom_bar = R.id.bottom_bar;
    public static final int btn_back = R.id.btn_back;
    public static final int btn_ok = R.id.btn_ok;
    public static final int cb_check = R.id.cb_check;
    public static final int cb_origin = R.id.cb_origin;
    public static final int cons_status = R.id.cons_status;
    public static final int content = R.id.content;
    public static final int iv_img = R.id.iv_img;
    public static final int line_retry = R.id.line_retry;
    public static final int top_bar = R.id.top_bar;
    public static final int tv_des = R.id.tv_des;
    public static final int upload_progress = R.id.upload_progress;
    public static final int viewpager = R.id.viewpager;
}
