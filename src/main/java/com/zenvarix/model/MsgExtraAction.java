/*
 * Carries an action name and a target string as a Parcelable, written and read as two strings, so
 * it can sit inside MsgExtraInfo's action list.
 */
package com.zenvarix.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MsgExtraAction implements Parcelable {

    public String actionName;
    public String androidActionUrl;

    public MsgExtraAction() {
    }

    /**
     * Must read in the order writeToParcel writes, actionName then androidActionUrl, or the two
     * values trade places.
     */
    protected MsgExtraAction(Parcel in) {
        actionName = in.readString();
        androidActionUrl = in.readString();
    }

    public static final Creator<MsgExtraAction> CREATOR = new Creator<MsgExtraAction>() {
        @Override
        public MsgExtraAction createFromParcel(Parcel in) {
            return new MsgExtraAction(in);
        }

        @Override
        public MsgExtraAction[] newArray(int size) {
            return new MsgExtraAction[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(actionName);
        dest.writeString(androidActionUrl);
    }
}
