/*
 * Describes one scan record in detail: who made it and when, the sales document entries as
 * strings, and the products with their serial numbers, status codes and points. The outer bean and
 * ProductBean are both Parcelable, and each writes and reads its fields in one fixed order, with
 * the outer bean placing the string list before the product list.
 */
package com.brarofen.abroad.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class SaleScanRecordDetailBean implements Parcelable {

    public static class ProductBean implements Parcelable {
        public String materialName = "";
        public String materialCode = ""; //物料code
        public String serialNumber = ""; //序列号
        public int goLiveStatus; //上线状态
        public int recordStatus; //积分状态
        public int points; //积分
        /**
         * Excluded from JSON output by the annotation, yet still parcelled, so a parcelled copy
         * keeps its value while the JSON form drops it.
         */
        @JSONField(serialize = false)
        public boolean isGone;

        public ProductBean() {
        }

        protected ProductBean(Parcel in) {
            this.materialName = in.readString();
            this.materialCode = in.readString();
            this.serialNumber = in.readString();
            this.goLiveStatus = in.readInt();
            this.recordStatus = in.readInt();
            this.points = in.readInt();
            // The flag travels as one byte. writeToParcel stores 1 for true and 0 for false, and
            // any nonzero byte reads back as true.
            this.isGone = in.readByte()!=0;
        }

        public static final Creator<ProductBean> CREATOR = new Creator<ProductBean>() {
            @Override
            public ProductBean createFromParcel(Parcel source) {
                return new ProductBean(source);
            }

            @Override
            public ProductBean[] newArray(int size) {
                return new ProductBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.materialName);
            dest.writeString(this.materialCode);
            dest.writeString(this.serialNumber);
            dest.writeInt(this.goLiveStatus);
            dest.writeInt(this.recordStatus);
            dest.writeInt(this.points);
            dest.writeByte(this.isGone ? (byte) 1 : (byte) 0);
        }

        /**
         * Only a goLiveStatus of 1 counts as online; 0 or any other code returns false.
         */
        public boolean isOnline() {
            return goLiveStatus == 1;
        }

        /**
         * Points are treated as visible only when recordStatus is 1. For example, recordStatus 0
         * with points 50 still returns false.
         */
        public boolean isPointVisible() {
            return recordStatus == 1;
        }
    }

    public String id = "";
    public String username = "";
    public String nickname = "";
    public String createdAt = "";
    public List<String> salesDocumentFile; //单据
    public List<ProductBean> products;

    public SaleScanRecordDetailBean() {
    }

    protected SaleScanRecordDetailBean(Parcel in) {
        this.id = in.readString();
        this.username = in.readString();
        this.nickname = in.readString();
        this.createdAt = in.readString();
        this.salesDocumentFile = in.createStringArrayList();
        // The product list is read after the string list to match writeToParcel. Either list comes
        // back null if null was written.
        this.products = in.createTypedArrayList(ProductBean.CREATOR);
    }

    public static final Creator<SaleScanRecordDetailBean> CREATOR = new Creator<SaleScanRecordDetailBean>() {
        @Override
        public SaleScanRecordDetailBean createFromParcel(Parcel source) {
            return new SaleScanRecordDetailBean(source);
        }

        @Override
        public SaleScanRecordDetailBean[] newArray(int size) {
            return new SaleScanRecordDetailBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.username);
        dest.writeString(this.nickname);
        dest.writeString(this.createdAt);
        dest.writeStringList(this.salesDocumentFile);
        dest.writeTypedList(this.products);
    }
}
