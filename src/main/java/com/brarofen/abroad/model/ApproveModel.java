/*
 * Pairs a work order's dealer details with its approval flow so both travel in one Parcel.
 */
package com.brarofen.abroad.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ApproveModel implements Parcelable {
    public ApproveCirculateBean stream_data;
    public ApproveBean dealer_data;

    public ApproveModel() {
    }

    public void writeToParcel(Parcel p, int flags) {
        // Written as dealer_data then stream_data and read in that same order, each with its own
        // class's loader; writeParcelable stores the class name with the data, and a null field
        // comes back as null.
        p.writeParcelable(dealer_data, flags);
        p.writeParcelable(stream_data, flags);
    }

    protected ApproveModel(Parcel p) {
        dealer_data = p.readParcelable(ApproveBean.class.getClassLoader());
        stream_data = p.readParcelable(ApproveCirculateBean.class.getClassLoader());
    }

    public int describeContents() {
        return 0;
    }

    public final static Parcelable.Creator<ApproveModel> CREATOR = new Parcelable.Creator<ApproveModel>() {
        public ApproveModel createFromParcel(Parcel p) {
            return new ApproveModel(p);
        }

        public ApproveModel[] newArray(int size) {
            return new ApproveModel[size];
        }
    };
}
