/*
 * Pairs an int count with one SelvoliaBatchItem and parcels the int first, then the nested object.
 * writeParcelable records the nested object's class name along with its data. Reading it back
 * therefore needs a class loader that can resolve that class, so SelvoliaBatchItem's own loader is
 * passed. A null dataModel is written and read back as null.
 */
package com.zenvarix.customer.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class LotDetailData implements Parcelable {
    // 数量
    public int count;
    public SelvoliaBatchItem dataModel;

    public LotDetailData() {
    }

    /**
     * 解析、反序列化
     */
    public void readFromParcel(Parcel source) {
        // count comes first because writeToParcel writes it before dataModel.
        this.count = source.readInt();
        this.dataModel = source.readParcelable(SelvoliaBatchItem.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 封装、序列化
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.count);
        dest.writeParcelable(this.dataModel, flags);
    }

    protected LotDetailData(Parcel in) {
        this.count = in.readInt();
        this.dataModel = in.readParcelable(SelvoliaBatchItem.class.getClassLoader());
    }

    public static final Creator<LotDetailData> CREATOR = new Creator<LotDetailData>() {
        @Override
        public LotDetailData createFromParcel(Parcel source) {
            return new LotDetailData(source);
        }

        @Override
        public LotDetailData[] newArray(int size) {
            return new LotDetailData[size];
        }
    };
}
