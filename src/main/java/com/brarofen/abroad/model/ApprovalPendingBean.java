/*
 * Carries a single pending count, parcelled as one int.
 */
package com.brarofen.abroad.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ApprovalPendingBean implements Parcelable {
    /**
     * Defaults to 0 when not set; the Parcel constructor reads back exactly the one int
     * writeToParcel writes, so adding a field means extending both.
     */
    public int total;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.total);
    }

    public ApprovalPendingBean() {
    }

    protected ApprovalPendingBean(Parcel in) {
        this.total = in.readInt();
    }

    public static final Creator<ApprovalPendingBean> CREATOR = new Creator<ApprovalPendingBean>() {
        @Override
        public ApprovalPendingBean createFromParcel(Parcel parcel) {
            return new ApprovalPendingBean(parcel);
        }

        @Override
        public ApprovalPendingBean[] newArray(int i) {
            return new ApprovalPendingBean[i];
        }
    };
}
