package dialogres;

import com.brarofen.abroad.R;

/**
 * Resource ids under the names the callers read; each one is R's field of the same name.
 */
public final class ResourceIds {
    public static final int iv_close_dialog = R.id.iv_close_dialog;
    public static final int lay_addremark = R.id.lay_addremark;
    public static final int tv_textbtn = R.id.tv_textbtn;
    public static final int tv_title = R.id.tv_title;
}
