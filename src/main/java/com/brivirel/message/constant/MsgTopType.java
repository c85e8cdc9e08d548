package com.brivirel.message.constant;

import com.brarofen.abroad.R;

/**
 * The kinds of entry at the top of the message list. The number is the message_top_type the server
 * sends and the key under which the entry's description is stored.
 */
public enum MsgTopType {
    MSG_TOP_TYPE_NOTICE(1L, R.string.msg_top_notice, R.drawable.ic_msg_top_notice),
    MSG_TOP_TYPE_SYSYTEM(2L, R.string.msg_top_system, R.drawable.ic_msg_top_system),
    MSG_TOP_TYPE_IMSYSTEM(3L, R.string.msg_imapply_title, R.drawable.ic_msg_top_imsystem);

    private final long type;
    private final int strId;
    private final int drawable;

    MsgTopType(long type, int strId, int drawable) {
        this.type = type;
        this.strId = strId;
        this.drawable = drawable;
    }

    public long getType() {
        return type;
    }

    public int getStrId() {
        return strId;
    }

    public int getTitleRes() {
        return strId;
    }

    public int getDrawable() {
        return drawable;
    }

    /**
     * Returns null for a type this app does not know.
     */
    public static MsgTopType getEnumByType(long type) {
        for (MsgTopType topType : values()) {
            if (topType.type == type) {
                return topType;
            }
        }
        return null;
    }
}
