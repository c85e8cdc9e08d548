package chatres;

import com.brarofen.abroad.R;

/**
 * Resource ids under the names the callers read; each one is R's field of the same name.
 */
public final class LayoutRes {
    public static final int activity_release_notice = R.layout.activity_release_notice;
    public static final int activity_watch_historyvideo = R.layout.activity_watch_historyvideo;
    public static final int friend_detail_act = R.layout.friend_detail_act;
    public static final int group_notice_act = R.layout.group_notice_act;
}
