/*
 * Wraps a list of CustomerInfo with a total for Parcel transport, and offers generateTestData,
 * which returns the fastjson form of an instance.
 */
package com.zenvarix.app.workreport.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;

public class CustomerData implements Parcelable {

    /**
     * Carried by writeTypedList and createTypedArrayList with CustomerInfo.CREATOR, which store no
     * class names; a null list comes back null.
     */
    public ArrayList<CustomerInfo> list;
    public int total;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Refills an existing object in the write order: the typed list, then total.
     */
    public void readFromParcel(Parcel source) {
        this.list = source.createTypedArrayList(CustomerInfo.CREATOR);
        this.total = source.readInt();
    }

    public CustomerData() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.list);
        dest.writeInt(this.total);
    }

    protected CustomerData(Parcel in) {
        this.list = in.createTypedArrayList(CustomerInfo.CREATOR);
        this.total = in.readInt();
    }

    public static final Parcelable.Creator<CustomerData> CREATOR = new Parcelable.Creator<CustomerData>() {
        @Override
        public CustomerData createFromParcel(Parcel source) {
            return new CustomerData(source);
        }

        @Override
        public CustomerData[] newArray(int size) {
            return new CustomerData[size];
        }
    };

    /**
     * Returns the fastjson JSONObject of a CustomerData whose list is a new empty ArrayList and
     * whose total is 0.
     */
    public static JSONObject generateTestData() {
        CustomerData data = new CustomerData();
        ArrayList<CustomerInfo> infoArrayList = new ArrayList<>();
        CustomerInfo info = new CustomerInfo();
        info.setCustomerName("最终用户");
        info.setAddress("北京-北京市-西城区");
        info.setCustomerNo("1-123");
        infoArrayList.add(info);
        infoArrayList.add(info);
        infoArrayList.add(info);
        data.list = new ArrayList<>();
        data.total = 0;
        return (com.alibaba.fastjson.JSONObject) JSON.toJSON(data);
    }
}
