/*
 * Gathers the outcome of capturing serial numbers for one SKU: the accepted scan items, and the
 * rejected serial numbers each paired with a reason. The bean is both serialized with fastjson and
 * moved through a Parcel. skuNo and skuName are left out of JSON output by their annotations but
 * still travel in the Parcel, so a parcelled copy keeps them while the JSON form lacks them.
 */
package com.brarofen.abroad.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

public class SaleIncentiveCaptureBean implements Parcelable {
    @JSONField(serialize = false)
    public String skuNo = ""; //当前SKU编号
    @JSONField(serialize = false)
    public String skuName = ""; //当前sku的名称
    /**
     * Starts as an empty list for new beans. After reading from a Parcel it holds whatever
     * createTypedArrayList returns, which is null if null was written.
     */
    public ArrayList<AbroadScanItem> efficientList = new ArrayList<>(); //录入成功的数据
    public List<InvalidItem> invalidList; //无效单号的原因

    public SaleIncentiveCaptureBean(){

    }

    public static class InvalidItem implements Parcelable {
        public String reason = "";  //失败了一个单号，对应一个原因
        public String serialNo = "";//序列号

        public InvalidItem() {

        }

        /**
         * Writes serialNo before reason, although the fields are declared the other way round. The
         * Parcel constructor reads in this same order, and that matching order is what keeps the
         * values in place.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.serialNo);
            dest.writeString(this.reason);
        }

        public InvalidItem(String serialNo, String reason) {
            this.serialNo = serialNo;
            this.reason = reason;
        }

        protected InvalidItem(Parcel in) {
            this.serialNo = in.readString();
            this.reason = in.readString();
        }

        public static final Creator<InvalidItem> CREATOR = new Creator<InvalidItem>() {
            @Override
            public InvalidItem createFromParcel(Parcel source) {
                return new InvalidItem(source);
            }

            @Override
            public InvalidItem[] newArray(int size) {
                return new InvalidItem[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }
    }

    protected SaleIncentiveCaptureBean(Parcel in) {
        this.skuNo = in.readString();
        this.skuName = in.readString();
        // Each element is rebuilt with AbroadScanItem.CREATOR, so that type's own write and read
        // order governs its part of the stream.
        this.efficientList = in.createTypedArrayList(AbroadScanItem.CREATOR);
        this.invalidList = in.createTypedArrayList(InvalidItem.CREATOR);
    }

    public static final Creator<SaleIncentiveCaptureBean> CREATOR = new Creator<SaleIncentiveCaptureBean>() {
        @Override
        public SaleIncentiveCaptureBean createFromParcel(Parcel source) {
            return new SaleIncentiveCaptureBean(source);
        }

        @Override
        public SaleIncentiveCaptureBean[] newArray(int size) {
            return new SaleIncentiveCaptureBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.skuNo);
        dest.writeString(this.skuName);
        dest.writeTypedList(this.efficientList);
        dest.writeTypedList(this.invalidList);
    }
}
