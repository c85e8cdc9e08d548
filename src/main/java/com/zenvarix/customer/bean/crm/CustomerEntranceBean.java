/*
 * Describes one entry tile on a customer screen: a title, a subtitle with a colour string, a mark,
 * an icon reference, a URL, and a type that selects what the entry opens. All seven fields cross a
 * Parcel in declaration order, six strings and then the int.
 */
package com.zenvarix.customer.bean.crm;

import android.os.Parcel;
import android.os.Parcelable;

public class CustomerEntranceBean implements Parcelable {
    public String title;
    public String subtitle;
    public String subcolor;
    public String mark;
    public String icon;
    public String url;
    /**
     * Expected to be one of the TYPE_ constants below, from 0 to 11. An entry left unset stays 0,
     * which equals TYPE_H5.
     */
    public int type;

    /**
     * These are plain int constants with no enum behind them. A value outside 0 to 11 received
     * from elsewhere passes through parceling unchanged and matches none of them.
     */
    public static final int TYPE_H5 = 0;
    public static final int TYPE_MANAGEMENT = 1;
    public static final int TYPE_SUB = 2;
    public static final int TYPE_VISIT = 3;
    public static final int TYPE_COMPANY = 4;
    public static final int TYPE_CONCACT = 5;
    public static final int TYPE_OUT_STORAGE = 6;
    public static final int TYPE_IN_STORAGE = 7;
    public static final int TYPE_BUSINESS_MANAGE = 8;
    public static final int TYPE_CUSTOMER_INFO = 9;
    public static final int TYPE_CUSTOMER_MOMENT = 10;//客户动态
    public static final int TYPE_SERVICE_MANAGE = 11;

    public CustomerEntranceBean() {

    }

    public static final Creator<CustomerEntranceBean> CREATOR = new Creator() {

        @Override // android.os.Parcelable.Creator
        public Object createFromParcel(Parcel parcel) {
            return new CustomerEntranceBean(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public Object[] newArray(int i) {
            return new CustomerEntranceBean[i];
        }
    };

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.title);
        parcel.writeString(this.subtitle);
        parcel.writeString(this.subcolor);
        parcel.writeString(this.mark);
        parcel.writeString(this.icon);
        parcel.writeString(this.url);
        parcel.writeInt(this.type);
    }

    protected CustomerEntranceBean(Parcel parcel) {
        this.title = parcel.readString();
        this.subtitle = parcel.readString();
        this.subcolor = parcel.readString();
        this.mark = parcel.readString();
        this.icon = parcel.readString();
        this.url = parcel.readString();
        this.type = parcel.readInt();
    }
}
