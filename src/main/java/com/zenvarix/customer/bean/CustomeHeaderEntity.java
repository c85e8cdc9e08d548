/*
 * Pairs a Parcelable payload of any type with an int type code, and flattens both into a Parcel,
 * data first and then type.
 */
package com.zenvarix.customer.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CustomeHeaderEntity implements Parcelable {
    public static final int TYPE_NEW_CUSTOMER = 17;
    public Parcelable data;
    public int type;

    public CustomeHeaderEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the concrete class name of data, which lets any Parcelable be
        // stored here; on reading, that name is resolved with the class loader given in the
        // constructor, and a null data comes back null.
        dest.writeParcelable(this.data, flags);
        dest.writeInt(this.type);
    }

    protected CustomeHeaderEntity(Parcel in) {
        this.data = in.readParcelable(CustomeHeaderEntity.class.getClassLoader());
        this.type = in.readInt();
    }

    public static final Parcelable.Creator<CustomeHeaderEntity> CREATOR = new Parcelable.Creator<CustomeHeaderEntity>() {
        @Override
        public CustomeHeaderEntity createFromParcel(Parcel source) {
            return new CustomeHeaderEntity(source);
        }

        @Override
        public CustomeHeaderEntity[] newArray(int size) {
            return new CustomeHeaderEntity[size];
        }
    };
}
