/*
 * Carries a count and a list of SpecialInvoiceInfo items across an Android Parcel, writing the
 * count and then the typed list, and reading them back in that same order through the protected
 * constructor that the CREATOR calls.
 */
package com.zenvarix.app.workreport.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class BaseInvoiceListModel implements Parcelable {
    /**
     * Starts at 2 only for objects made with the no-argument constructor; the Parcel constructor
     * overwrites it with whatever value was written.
     */
    public int count = 2;
    public List<SpecialInvoiceInfo> invoiceInfoResList;

    public BaseInvoiceListModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.count);
        dest.writeTypedList(this.invoiceInfoResList);
    }

    protected BaseInvoiceListModel(Parcel in) {
        this.count = in.readInt();
        this.invoiceInfoResList = in.createTypedArrayList(SpecialInvoiceInfo.CREATOR);
    }

    public static final Parcelable.Creator<BaseInvoiceListModel> CREATOR = new Parcelable.Creator<BaseInvoiceListModel>() {
        @Override
        public BaseInvoiceListModel createFromParcel(Parcel source) {
            return new BaseInvoiceListModel(source);
        }

        @Override
        public BaseInvoiceListModel[] newArray(int size) {
            return new BaseInvoiceListModel[size];
        }
    };
}
