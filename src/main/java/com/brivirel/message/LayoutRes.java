package com.brivirel.message;

import com.brarofen.abroad.R;

/**
 * Resource ids under the names the callers read; each one is R's field of the same name.
 */
public final class LayoutRes {
    public static final int activity_im_applymsg = R.layout.activity_im_applymsg;
    public static final int activity_msg_switch_set = R.layout.activity_msg_switch_set;
    public static final int activity_notice = R.layout.activity_notice;
    public static final int fragment_notice = R.layout.fragment_notice;
    public static final int groups_fragment = R.layout.groups_fragment;
    public static final int item_conversation = R.layout.item_conversation;
    public static final int item_im_apply_msg = R.layout.item_im_apply_msg;
    public static final int item_noticelist = R.layout.item_noticelist;
    public static final int item_singletype_msg = R.layout.item_singletype_msg;
    public static final int notice_tab = R.layout.notice_tab;
}
