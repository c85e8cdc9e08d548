package chatres;

import com.brarofen.abroad.R;

/**
 * Resource ids under the names the callers read; each one is R's field of the same name.
 */
public final class IdRes {
    public static final int control_download_btn = R.id.control_download_btn;
    public static final int downloadProgressBackground = R.id.downloadProgressBackground;
    public static final int downloadProgressForeground = R.id.downloadProgressForeground;
    public static final int downloadProgressText = R.id.downloadProgressText;
    public static final int et_notice = R.id.et_notice;
    public static final int imvideoplayer = R.id.imvideoplayer;
    public static final int layoutDownload = R.id.layoutDownload;
    public static final int lblVideoFileInfo = R.id.lblVideoFileInfo;
    public static final int lblVideoTimes = R.id.lblVideoTimes;
    public static final int list_view = R.id.list_view;
    public static final int ll_parent = R.id.ll_parent;
    public static final int sb_status = R.id.sb_status;
    public static final int sd_friend = R.id.sd_friend;
    public static final int toolbar = R.id.toolbar;
    public static final int tv_friendname = R.id.tv_friendname;
    public static final int tv_left = R.id.tv_left;
    public static final int tv_middle = R.id.tv_middle;
    public static final int tv_none_notice = R.id.tv_none_notice;
    public static final int tv_right = R.id.tv_right;
    public static final int videoIcon = R.id.videoIcon;
}
