/*
 * Wraps a list of ChargeManEntity so the whole list crosses component boundaries as one Parcel. It
 * writes the list as a typed list and rebuilds it with the element class's CREATOR.
 */
package com.zenvarix.customer.bean.crm;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ChargeManListData implements Parcelable {
    public List<ChargeManEntity> list;

    public ChargeManListData() {
    }

    public static final Creator<ChargeManListData> CREATOR = new Creator() {

        @Override // android.os.Parcelable.Creator
        public Object createFromParcel(Parcel parcel) {
            return new ChargeManListData(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public Object[] newArray(int i) {
            return new ChargeManListData[i];
        }
    };

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeTypedList(this.list);
    }

    protected ChargeManListData(Parcel parcel) {
        // This must use ChargeManEntity.CREATOR to match writeTypedList, which stores elements
        // without class names. A null list on the writing side reads back as null.
        this.list = parcel.createTypedArrayList(ChargeManEntity.CREATOR);
    }
}
