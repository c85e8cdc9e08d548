/*
 * Bundles six lists of CustomerFilterItem, covering places and tags, into one Parcelable. All six
 * are written as typed lists in a fixed order and read back in that order with the same
 * CustomerFilterItem.CREATOR.
 */
package com.zenvarix.customer.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenvarix.entity.CustomerFilterItem;

import java.util.List;

public class CustomerFilterBean implements Parcelable {
    public List<CustomerFilterItem> provinces;
    public List<CustomerFilterItem> districts;
    public List<CustomerFilterItem> streets;
    public List<CustomerFilterItem> ordinaryUserTag; //普通标签
    public List<CustomerFilterItem> topUserTag;//放到最上面的标签
    public List<CustomerFilterItem> subUserTag; //标签情况

    public CustomerFilterBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Every list has the same element type, so a mismatch in order between write and read
        // would not throw. It would silently put, say, districts into provinces, so both methods
        // must stay aligned.
        dest.writeTypedList(this.provinces);
        dest.writeTypedList(this.districts);
        dest.writeTypedList(this.streets);
        dest.writeTypedList(this.ordinaryUserTag);
        dest.writeTypedList(this.topUserTag);
        dest.writeTypedList(this.subUserTag);
    }

    /**
     * Any list that was null when written comes back null; an empty list comes back empty.
     */
    protected CustomerFilterBean(Parcel in) {
        this.provinces = in.createTypedArrayList(CustomerFilterItem.CREATOR);
        this.districts = in.createTypedArrayList(CustomerFilterItem.CREATOR);
        this.streets = in.createTypedArrayList(CustomerFilterItem.CREATOR);
        this.ordinaryUserTag = in.createTypedArrayList(CustomerFilterItem.CREATOR);
        this.topUserTag = in.createTypedArrayList(CustomerFilterItem.CREATOR);
        this.subUserTag = in.createTypedArrayList(CustomerFilterItem.CREATOR);
    }

    public static final Parcelable.Creator<CustomerFilterBean> CREATOR = new Parcelable.Creator<CustomerFilterBean>() {
        @Override
        public CustomerFilterBean createFromParcel(Parcel source) {
            return new CustomerFilterBean(source);
        }

        @Override
        public CustomerFilterBean[] newArray(int size) {
            return new CustomerFilterBean[size];
        }
    };
}
