/*
 * Pairs a receiver record with a copy-recipient record and parcels both as nested Parcelables,
 * receiver first. writeParcelable stores each record with its class name, and the constructor
 * reads each back with its own class's loader. Either record may be written as null and comes back
 * as null.
 */
package com.zenvarix.app.workreport.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 接受人 抄送人
 */

public class ReceiveForwardUser implements Parcelable {
    public ReceiverUserData receive; //-接收人实体
    public ForwarUserData copy;//-抄送人实体


    public ReceiveForwardUser () {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.receive, flags);
        dest.writeParcelable(this.copy, flags);
    }

    protected ReceiveForwardUser(Parcel in) {
        // These two reads must stay in this order to match writeToParcel; the loaders only resolve
        // each stored class name.
        this.receive = in.readParcelable(ReceiverUserData.class.getClassLoader());
        this.copy = in.readParcelable(ForwarUserData.class.getClassLoader());
    }

    public static final Creator<ReceiveForwardUser> CREATOR = new Creator<ReceiveForwardUser>() {
        @Override
        public ReceiveForwardUser createFromParcel(Parcel source) {
            return new ReceiveForwardUser(source);
        }

        @Override
        public ReceiveForwardUser[] newArray(int size) {
            return new ReceiveForwardUser[size];
        }
    };
}
