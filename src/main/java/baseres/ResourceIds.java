package baseres;

import com.brarofen.abroad.R;

/**
 * Resource ids under the names the callers read; each one is R's field of the same name.
 */
public final class ResourceIds {
    public static final int btn_know = R.id.btn_know;
    public static final int imageView2 = R.id.imageView2;
    public static final int lay_bg = R.id.lay_bg;
    public static final int tv_callbuyer = R.id.tv_callbuyer;
    public static final int tv_cancel = R.id.tv_cancel;
    public static final int tv_help_content = R.id.tv_help_content;
    public static final int tv_help_title = R.id.tv_help_title;
}
