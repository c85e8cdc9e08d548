/*
 * Holds one customer tag (name, number, description and numeric type) plus a check flag, and
 * passes it between Android components through a Parcel. The Parcel constructor and writeToParcel
 * must keep the same field order.
 */
package com.sydetro.customer.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

public class CustomerLabelBean implements Parcelable {

    /**
     * tagType is meant to hold one of these three codes, but nothing in this class checks it.
     */
    public static final int TYPE_PERSONAL = 1;
    public static final int TYPE_RETAILER_ONE_LEVEL = 2;
    public static final int TYPE_RETAILER_SECOND_LEVEL = 3;

    public String tagName;
    public String tagNo;
    public String tagDesc;
    public int tagType;

    /**
     * fastjson skips isChecked when serializing, but writeToParcel still writes it. The flag
     * therefore survives a Parcel round trip but not a JSON one.
     */
    @JSONField(serialize = false)
    public boolean isChecked;

    public CustomerLabelBean() {
    }

    public CustomerLabelBean(String tagName) {
        this.tagName = tagName;
    }

    protected CustomerLabelBean(Parcel in) {
        tagName = in.readString();
        tagNo = in.readString();
        tagDesc = in.readString();
        tagType = in.readInt();
        // Reads the single byte that writeToParcel wrote; any nonzero byte becomes true.
        isChecked = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tagName);
        dest.writeString(tagNo);
        dest.writeString(tagDesc);
        dest.writeInt(tagType);
        dest.writeByte((byte) (isChecked ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CustomerLabelBean> CREATOR = new Creator<CustomerLabelBean>() {
        @Override
        public CustomerLabelBean createFromParcel(Parcel in) {
            return new CustomerLabelBean(in);
        }

        @Override
        public CustomerLabelBean[] newArray(int size) {
            return new CustomerLabelBean[size];
        }
    };

}
