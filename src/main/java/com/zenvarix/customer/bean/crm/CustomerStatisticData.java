/*
 * Groups two lists for one screen, statistic pairs and entrance entries, and passes them through a
 * Parcel as two typed lists back to back. The reader must take statistics first and infos second,
 * each with its matching creator. Typed lists store no class names, so swapping the order would
 * decode one list's bytes as the other's type.
 */
package com.zenvarix.customer.bean.crm;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CustomerStatisticData implements Parcelable {
    public List<CustomerStatisticBean> statistics;
    public List<CustomerEntranceBean> infos;

    public CustomerStatisticData() {
    }

    public static final Creator<CustomerStatisticData> CREATOR = new Creator() {

        @Override // android.os.Parcelable.Creator
        public Object createFromParcel(Parcel parcel) {
            return new CustomerStatisticData(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public Object[] newArray(int i) {
            return new CustomerStatisticData[i];
        }
    };

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeTypedList(this.statistics);
        parcel.writeTypedList(this.infos);
    }

    protected CustomerStatisticData(Parcel parcel) {
        this.statistics = parcel.createTypedArrayList(CustomerStatisticBean.CREATOR);
        this.infos = parcel.createTypedArrayList(CustomerEntranceBean.CREATOR);
    }
}
