package app.res3;

import com.brarofen.abroad.R;

/**
 * Resource ids under the names the callers read; each one is R's field of the same name.
 */
public final class LayoutRes {
    public static final int activity_modifyname = R.layout.activity_modifyname;
    public static final int at_someone_item = R.layout.at_someone_item;
    public static final int chatroom_reply_msg = R.layout.chatroom_reply_msg;
    public static final int common_popwindow = R.layout.common_popwindow;
    public static final int dialog_chat_room_redpacket_best = R.layout.dialog_chat_room_redpacket_best;
    public static final int dialog_chat_room_redpacket_normal = R.layout.dialog_chat_room_redpacket_normal;
    public static final int dialog_chat_room_redpacket_special = R.layout.dialog_chat_room_redpacket_special;
    public static final int dialog_watch_messagepicture = R.layout.dialog_watch_messagepicture;
    public static final int ezvizat_someone_ui = R.layout.ezvizat_someone_ui;
    public static final int ezvizgroup_info_activity = R.layout.ezvizgroup_info_activity;
    public static final int ezvizgroupmenber_grid_item = R.layout.ezvizgroupmenber_grid_item;
    public static final int ezvizim_add_member_act = R.layout.ezvizim_add_member_act;
    public static final int ezvizim_apply_joingroup_act = R.layout.ezvizim_apply_joingroup_act;
    public static final int ezvizim_group_member_del = R.layout.ezvizim_group_member_del;
    public static final int ezvizim_group_member_list = R.layout.ezvizim_group_member_list;
    public static final int file_browser_list_item = R.layout.file_browser_list_item;
    public static final int file_download_activity = R.layout.file_download_activity;
    public static final int group_notice_item = R.layout.group_notice_item;
    public static final int group_qrcode_act = R.layout.group_qrcode_act;
    public static final int grouplist_item = R.layout.grouplist_item;
    public static final int im_del_member_list_item = R.layout.im_del_member_list_item;
    public static final int im_del_member_select_item = R.layout.im_del_member_select_item;
    public static final int im_notice_edit = R.layout.im_notice_edit;
    public static final int input_red_packet_activity = R.layout.input_red_packet_activity;
    public static final int nim_message_item_chatroom_redpacknotification = R.layout.nim_message_item_chatroom_redpacknotification;
    public static final int nim_message_item_link = R.layout.nim_message_item_link;
    public static final int nim_message_item_redpack = R.layout.nim_message_item_redpack;
    public static final int nim_message_item_redpack_notification = R.layout.nim_message_item_redpack_notification;
    public static final int nim_message_item_text = R.layout.nim_message_item_text;
    public static final int nim_message_item_video = R.layout.nim_message_item_video;
    public static final int password_input_dialog = R.layout.password_input_dialog;
    public static final int red_packet_detail_activity = R.layout.red_packet_detail_activity;
    public static final int red_packet_detail_list_title = R.layout.red_packet_detail_list_title;
    public static final int red_packet_dialog = R.layout.red_packet_dialog;
    public static final int red_packet_record_activity = R.layout.red_packet_record_activity;
    public static final int red_packet_record_item = R.layout.red_packet_record_item;
    public static final int red_packet_record_title = R.layout.red_packet_record_title;
    public static final int red_packet_single_item = R.layout.red_packet_single_item;
    public static final int send_sms_fragment = R.layout.send_sms_fragment;
    public static final int smscode_check_fragment = R.layout.smscode_check_fragment;
    public static final int set_password_fragment = R.layout.set_password_fragment;
    public static final int set_pwd_activity = R.layout.set_pwd_activity;
    public static final int set_success_dialog = R.layout.set_success_dialog;
    public static final int share_list_header = R.layout.share_list_header;
    public static final int special_red_packet_user__list_item = R.layout.special_red_packet_user__list_item;
    public static final int special_redpacket_search_lay = R.layout.special_redpacket_search_lay;
    public static final int nim_message_item = R.layout.nim_message_item;
    public static final int nim_message_item_picture = R.layout.nim_message_item_picture;
    public static final int nim_message_item_unknown = R.layout.nim_message_item_unknown;
    public static final int view_chatroom_barrage = R.layout.view_chatroom_barrage;
}
