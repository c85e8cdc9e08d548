/*
 * Holds a list of year strings, a current year, a list of SelvoliaBatchItem and three summary
 * strings, and flattens them into a Parcel.
 */
package com.zenvarix.customer.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class SelvoliaDataModel implements Parcelable {
    public List<String> years;
    public String currentYear;
    public ArrayList<SelvoliaBatchItem> lotModel;
    public String attributionQuantity;
    public String onlineQuantity;
    public String salesAmount;

    public SelvoliaDataModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order differs from the field order: the four strings come first, then years,
        // then lotModel. The Parcel constructor follows this write order, not the declaration
        // order, so a new field must be placed to match in both methods.
        dest.writeString(this.attributionQuantity);
        dest.writeString(this.currentYear);
        dest.writeString(this.onlineQuantity);
        dest.writeString(this.salesAmount);
        dest.writeStringList(this.years);
        dest.writeTypedList(this.lotModel);
    }

    protected SelvoliaDataModel(Parcel in) {
        this.attributionQuantity = in.readString();
        this.currentYear = in.readString();
        this.onlineQuantity = in.readString();
        this.salesAmount = in.readString();
        // createStringArrayList returns null for a list that writeStringList wrote as null.
        this.years = in.createStringArrayList();
        // Each batch item is rebuilt through SelvoliaBatchItem.CREATOR, which runs that class's
        // Parcel constructor.
        this.lotModel = in.createTypedArrayList(SelvoliaBatchItem.CREATOR);
    }

    public static final Parcelable.Creator<SelvoliaDataModel> CREATOR = new Parcelable.Creator<SelvoliaDataModel>() {
        @Override
        public SelvoliaDataModel createFromParcel(Parcel source) {
            return new SelvoliaDataModel(source);
        }

        @Override
        public SelvoliaDataModel[] newArray(int size) {
            return new SelvoliaDataModel[size];
        }
    };
}
