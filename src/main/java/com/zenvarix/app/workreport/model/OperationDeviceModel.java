/*
 * Groups device-group entries (OperationListBean), a list of ProductInfo items and an optional
 * count, and carries them through a Parcel in that order.
 */
package com.zenvarix.app.workreport.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class OperationDeviceModel implements Parcelable {

    public List<OperationListBean> list;
    public List<ProductInfo> operationItems;
    public Integer num;

    /**
     * Refills an existing instance from a Parcel, using the same read order as the Parcel
     * constructor and overwriting all three fields.
     */
    public void readFromParcel(Parcel source) {
        this.list = source.createTypedArrayList(OperationListBean.CREATOR);
        this.operationItems = source.createTypedArrayList(ProductInfo.CREATOR);
        // readValue, paired with writeValue, lets a null num survive the round trip, because the
        // written value carries a type tag.
        this.num = (Integer) source.readValue(Integer.class.getClassLoader());
    }

    public OperationDeviceModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.list);
        dest.writeTypedList(this.operationItems);
        dest.writeValue(this.num);
    }

    protected OperationDeviceModel(Parcel in) {
        this.list = in.createTypedArrayList(OperationListBean.CREATOR);
        this.operationItems = in.createTypedArrayList(ProductInfo.CREATOR);
        this.num = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Creator<OperationDeviceModel> CREATOR = new Creator<OperationDeviceModel>() {
        @Override
        public OperationDeviceModel createFromParcel(Parcel source) {
            return new OperationDeviceModel(source);
        }

        @Override
        public OperationDeviceModel[] newArray(int size) {
            return new OperationDeviceModel[size];
        }
    };
}
