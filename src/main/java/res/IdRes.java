package res;

import com.brarofen.abroad.R;

/**
 * Resource ids under the names the callers read; each one is R's field of the same name.
 */
public final class IdRes {
    public static final int btn_addmember = R.id.btn_addmember;
    public static final int divide_line = R.id.divide_line;
    public static final int im_searched_head = R.id.im_searched_head;
    public static final int im_searched_nick = R.id.im_searched_nick;
    public static final int lay_item = R.id.lay_item;
    public static final int lay_mycustomer = R.id.lay_mycustomer;
    public static final int lay_orange = R.id.lay_orange;
    public static final int lay_reply = R.id.lay_reply;
    public static final int layout_custom = R.id.layout_custom;
    public static final int layout_env = R.id.layout_env;
    public static final int preview_view = R.id.preview_view;
    public static final int tv_companyname = R.id.tv_companyname;
    public static final int tv_hasjoined = R.id.tv_hasjoined;
    public static final int tv_hint = R.id.tv_hint;
    public static final int tv_left = R.id.tv_left;
    public static final int tv_middle = R.id.tv_middle;
    public static final int tv_nickname = R.id.tv_nickname;
    public static final int tv_reply_text_body = R.id.tv_reply_text_body;
    public static final int tv_small_title = R.id.tv_small_title;
    public static final int tv_text_body = R.id.tv_text_body;
    public static final int tv_title = R.id.tv_title;
    public static final int viewfinder_view = R.id.viewfinder_view;
}
