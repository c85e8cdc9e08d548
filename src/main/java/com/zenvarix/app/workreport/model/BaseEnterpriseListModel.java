/*
 * Holds a count alongside a list of EnterpriseCustomerInfo items and moves both through an Android
 * Parcel. writeToParcel and the Parcel constructor must handle the fields in the same order, count
 * first and then the typed list, and the CREATOR rebuilds instances through that constructor.
 */
package com.zenvarix.app.workreport.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class BaseEnterpriseListModel implements Parcelable {
    public int count;
    public List<EnterpriseCustomerInfo> enterpriseQueryBaseList;

    public BaseEnterpriseListModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.count);
        dest.writeTypedList(this.enterpriseQueryBaseList);
    }

    protected BaseEnterpriseListModel(Parcel in) {
        // Reads count before the list because writeToParcel wrote it first; if only one side
        // changed its order, every later value would be misread.
        this.count = in.readInt();
        this.enterpriseQueryBaseList = in.createTypedArrayList(EnterpriseCustomerInfo.CREATOR);
    }

    public static final Parcelable.Creator<BaseEnterpriseListModel> CREATOR = new Parcelable.Creator<BaseEnterpriseListModel>() {
        @Override
        public BaseEnterpriseListModel createFromParcel(Parcel source) {
            return new BaseEnterpriseListModel(source);
        }

        @Override
        public BaseEnterpriseListModel[] newArray(int size) {
            return new BaseEnterpriseListModel[size];
        }
    };
}
