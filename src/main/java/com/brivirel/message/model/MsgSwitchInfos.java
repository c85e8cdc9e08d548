package com.brivirel.message.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Every message type's switches of one user, as the server lists them.
 */
public class MsgSwitchInfos implements Parcelable {
    public List<MsgSwitchInfo> lists;

    public MsgSwitchInfos() {
    }

    protected MsgSwitchInfos(Parcel in) {
        lists = in.createTypedArrayList(MsgSwitchInfo.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(lists);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MsgSwitchInfos> CREATOR = new Creator<MsgSwitchInfos>() {
        @Override
        public MsgSwitchInfos createFromParcel(Parcel source) {
            return new MsgSwitchInfos(source);
        }

        @Override
        public MsgSwitchInfos[] newArray(int size) {
            return new MsgSwitchInfos[size];
        }
    };
}
