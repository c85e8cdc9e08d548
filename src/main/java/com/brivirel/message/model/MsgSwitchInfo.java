package com.brivirel.message.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The red dot and notification switches of one message type, as the server sends them; 1 is on.
 */
public class MsgSwitchInfo implements Parcelable {
    public long messageTopType;
    public int redDotSwitch;
    public int notifySwitch;

    public MsgSwitchInfo() {
    }

    public boolean isRedDotOpened() {
        return redDotSwitch == 1;
    }

    public boolean isNotifyOpened() {
        return notifySwitch == 1;
    }

    protected MsgSwitchInfo(Parcel in) {
        messageTopType = in.readLong();
        redDotSwitch = in.readInt();
        notifySwitch = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(messageTopType);
        dest.writeInt(redDotSwitch);
        dest.writeInt(notifySwitch);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MsgSwitchInfo> CREATOR = new Creator<MsgSwitchInfo>() {
        @Override
        public MsgSwitchInfo createFromParcel(Parcel source) {
            return new MsgSwitchInfo(source);
        }

        @Override
        public MsgSwitchInfo[] newArray(int size) {
            return new MsgSwitchInfo[size];
        }
    };
}
