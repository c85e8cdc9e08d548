/*
 * Describes one device group by its id, its name and the SKUs that belong to it, and flattens that
 * into a Parcel. The nested SkusBean carries each SKU's number and name the same way. The group's
 * Parcel layout is id, then name, then the SKU list, which is written through SkusBean's own
 * writeToParcel.
 */
package com.zenvarix.app.workreport.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class OperationListBean implements Parcelable {
    public String deviceGroupId;
    public String deviceGroupName;
    public List<SkusBean> skus;

    /**
     * Fills this instance in place, using the same read order as the Parcel constructor. Reading
     * in any other order would put the strings in the wrong fields.
     */
    public void readFromParcel(Parcel source) {
        this.deviceGroupId = source.readString();
        this.deviceGroupName = source.readString();
        this.skus = source.createTypedArrayList(SkusBean.CREATOR);
    }

    public OperationListBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.deviceGroupId);
        dest.writeString(this.deviceGroupName);
        dest.writeTypedList(this.skus);
    }

    protected OperationListBean(Parcel in) {
        this.deviceGroupId = in.readString();
        this.deviceGroupName = in.readString();
        // The SKU list is rebuilt through SkusBean.CREATOR, so SkusBean's write order and read
        // order must also stay in step.
        this.skus = in.createTypedArrayList(SkusBean.CREATOR);
    }

    public static final Creator<OperationListBean> CREATOR = new Creator<OperationListBean>() {
        @Override
        public OperationListBean createFromParcel(Parcel source) {
            return new OperationListBean(source);
        }

        @Override
        public OperationListBean[] newArray(int size) {
            return new OperationListBean[size];
        }
    };

    /**
     * Nested SKU record. It is static, so it can be created and parceled without an enclosing
     * group.
     */
    public static class SkusBean implements Parcelable {
        public String skuNo;
        public String skuName;

        public void readFromParcel(Parcel source) {
            this.skuNo = source.readString();
            this.skuName = source.readString();
        }

        public SkusBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.skuNo);
            dest.writeString(this.skuName);
        }

        protected SkusBean(Parcel in) {
            this.skuNo = in.readString();
            this.skuName = in.readString();
        }

        public static final Creator<SkusBean> CREATOR = new Creator<SkusBean>() {
            @Override
            public SkusBean createFromParcel(Parcel source) {
                return new SkusBean(source);
            }

            @Override
            public SkusBean[] newArray(int size) {
                return new SkusBean[size];
            }
        };
    }
}
