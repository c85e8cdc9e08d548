/*
 * Carries a SelvoliaDataModel together with a count and a service date string through a Parcel,
 * written and read in the order dataModel, count, serviceDate.
 */
package com.zenvarix.customer.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SelvoliaData implements Parcelable {
    public SelvoliaDataModel dataModel;
    public int count;
    public String serviceDate;

    public SelvoliaData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The nested model is written with its class name, so the reader resolves it through
        // SelvoliaDataModel's class loader. count is a primitive int and arrives as 0 if never
        // set.
        dest.writeParcelable(this.dataModel, flags);
        dest.writeInt(this.count);
        dest.writeString(this.serviceDate);
    }

    protected SelvoliaData(Parcel in) {
        this.dataModel = in.readParcelable(SelvoliaDataModel.class.getClassLoader());
        this.count = in.readInt();
        this.serviceDate = in.readString();
    }

    public static final Parcelable.Creator<SelvoliaData> CREATOR = new Parcelable.Creator<SelvoliaData>() {
        @Override
        public SelvoliaData createFromParcel(Parcel source) {
            return new SelvoliaData(source);
        }

        @Override
        public SelvoliaData[] newArray(int size) {
            return new SelvoliaData[size];
        }
    };
}
