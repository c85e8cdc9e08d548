/*
 * Describes a service component chosen for an order item (name, image, count, serial, model,
 * delivery and warranty times, eligibility flags and a service number) and moves it through an
 * Android Parcel. Two read paths share one layout: the protected constructor, used by CREATOR,
 * builds a new instance, while readFromParcel refills an existing one. Both must follow the order
 * writeToParcel writes, so any change to the fields touches all three methods.
 */
package com.zenvarix.model;

import android.os.Parcel;
import android.os.Parcelable;

/*****************************
 * @描述　服务组件信息 包括退换货延保 勾选存入赋值
 ********************************/
public class OrderServiceItem implements Parcelable{
    public OrderServiceItem() {

    }
    /**
     * Overwrites every field of this instance from the Parcel in write order; the empty defaults
     * of serviceName, imgUrl, sn and model are replaced, with null if null was written.
     */
    public void readFromParcel(Parcel source){
        serviceName = source.readString();
        imgUrl = source.readString();
        serviceNum = source.readInt();
        sn = source.readString();
        model = source.readString();
        deliveryTime = source.readString();
        warrantyTime = source.readString();
        validExchange = source.readInt();
        validWarranty = source.readInt();
        serviceNo = source.readString();
    };

    public String serviceName = "";//服务组件名字
    public String imgUrl = "";//图片 url
    public int serviceNum = 0;//个数
    public String sn = "";
    public String model = "";
    /**
     * deliveryTime, warrantyTime and serviceNo have no default and start as null on an instance
     * built with the no-argument constructor.
     */
    public String deliveryTime;
    public String warrantyTime;
    public int validExchange;//是否满足退换货条件 0 不满足 1 满足
    public int validWarranty;//是否满足延保条件 0 不满足 1 满足
    public String serviceNo;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.serviceName);
        dest.writeString(this.imgUrl);
        dest.writeInt(this.serviceNum);
        dest.writeString(this.sn);
        dest.writeString(this.model);
        dest.writeString(this.deliveryTime);
        dest.writeString(this.warrantyTime);
        dest.writeInt(this.validExchange);
        dest.writeInt(this.validWarranty);
        dest.writeString(this.serviceNo);
    }

    /**
     * Reads the same sequence as readFromParcel; the two must stay identical to writeToParcel.
     */
    protected OrderServiceItem(Parcel in) {
        this.serviceName = in.readString();
        this.imgUrl = in.readString();
        this.serviceNum = in.readInt();
        this.sn = in.readString();
        this.model = in.readString();
        this.deliveryTime = in.readString();
        this.warrantyTime = in.readString();
        this.validExchange = in.readInt();
        this.validWarranty = in.readInt();
        this.serviceNo = in.readString();
    }

    public static final Creator<OrderServiceItem> CREATOR = new Creator<OrderServiceItem>() {
        @Override
        public OrderServiceItem createFromParcel(Parcel source) {
            return new OrderServiceItem(source);
        }

        @Override
        public OrderServiceItem[] newArray(int size) {
            return new OrderServiceItem[size];
        }
    };
}
