/*
 * Describes one row of a customer detail view: a title with either a text value, a map position
 * given by latitude and longitude, or a list of tag strings, chosen by type. All six fields go
 * through a Parcel in one fixed order.
 */
package com.zenvarix.customer.bean.crm;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CrmCustomerDetailItemBean implements Parcelable {
    public double latitude;
    public double longitude;
    public String title;
    public List<String> tagList;
    /**
     * Holds one of the three TYPE_ constants below. A row built with the two-argument constructor
     * keeps the default 0, which is TYPE_NORMAL.
     */
    public int type;//0 文字 1.地图,2标签
    public String value;

    public static final int TYPE_MAP = 1;
    public static final int TYPE_LABEL = 2;
    public static final int TYPE_NORMAL = 0;

    public CrmCustomerDetailItemBean() {

    }

    public static final Creator<CrmCustomerDetailItemBean> CREATOR = new Creator() {

        @Override // android.os.Parcelable.Creator
        public Object createFromParcel(Parcel parcel) {
            return new CrmCustomerDetailItemBean(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public Object[] newArray(int i) {
            return new CrmCustomerDetailItemBean[i];
        }
    };

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        // Fields are written as title, value, latitude, longitude, tags, then type, and the Parcel
        // constructor reads them in exactly this order. Adding a field means adding it at the same
        // position in both places.
        parcel.writeString(this.title);
        parcel.writeString(this.value);
        parcel.writeDouble(this.latitude);
        parcel.writeDouble(this.longitude);
        parcel.writeStringList(this.tagList);
        parcel.writeInt(this.type);
    }

    public CrmCustomerDetailItemBean(String title, String value) {
        this.title = title;
        this.value = value;
    }

    protected CrmCustomerDetailItemBean(Parcel parcel) {
        this.title = parcel.readString();
        this.value = parcel.readString();
        this.latitude = parcel.readDouble();
        this.longitude = parcel.readDouble();
        this.tagList = parcel.createStringArrayList();
        this.type = parcel.readInt();
    }
}
