/*
 * Describes one sales incentive activity together with the per-material points entries it lists,
 * and passes it between components as a Parcelable. isAnySku and isSpecifiedSku compare
 * materialRange against the two range constants to tell which kind of activity this is.
 * writeToParcel and the Parcel constructor share one field order that differs from the declaration
 * order, with materialRange and anyMaterialPoints before the list and materialPoints last.
 */
package com.brarofen.abroad.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SaleIncentiveBean implements Parcelable {
    /**
     * These are the two recognised values of materialRange. The default 0 matches neither, so
     * isAnySku and isSpecifiedSku both return false until a range is set.
     */
    public static final int MATERIAL_RANGE_ANY = 1;
    public static final int MATERIAL_RANGE_SPECIFIED = 2;
    public String id = ""; //活动ID
    public String uuid = ""; //活动UUID
    public String activityTitle = "";
    public String activityDesc = "";
    public int openStatus = 0; //活动开关状态：1,开启；0,关闭
    public String currentDate = "";
    public String downloadLink = "";
    /**
     * Null unless filled. The nested CREATOR rebuilds each entry on read, and a null list stays
     * null after a Parcel round trip.
     */
    public List<SaleIncentiveProductBean> materialPoints;
    public int materialRange = 0; // 1 任意物料  2限定物料
    public int anyMaterialPoints = 0; //任意物料积分 物料范围为1时返回

    public static class SaleIncentiveProductBean implements Parcelable {
        public String materialTitle = "";
        public String image = "";
        public int points = 0;

        public SaleIncentiveProductBean() {

        }

        protected SaleIncentiveProductBean(Parcel in) {
            this.materialTitle = in.readString();
            this.image = in.readString();
            this.points = in.readInt();
        }

        public static final Creator<SaleIncentiveProductBean> CREATOR = new Creator<SaleIncentiveProductBean>() {
            @Override
            public SaleIncentiveProductBean createFromParcel(Parcel source) {
                return new SaleIncentiveProductBean(source);
            }

            @Override
            public SaleIncentiveProductBean[] newArray(int size) {
                return new SaleIncentiveProductBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.materialTitle);
            dest.writeString(this.image);
            dest.writeInt(this.points);
        }
    }


    public SaleIncentiveBean() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: the strings and openStatus interleaved as
     * written, then materialRange and anyMaterialPoints, then the typed list. Reordering either
     * side without the other shifts every later field.
     */
    protected SaleIncentiveBean(Parcel in) {
        this.id = in.readString();
        this.uuid = in.readString();
        this.activityTitle = in.readString();
        this.activityDesc = in.readString();
        this.openStatus = in.readInt();
        this.currentDate = in.readString();
        this.downloadLink = in.readString();
        this.materialRange = in.readInt();
        this.anyMaterialPoints = in.readInt();
        this.materialPoints = in.createTypedArrayList(SaleIncentiveProductBean.CREATOR);
    }

    public static final Creator<SaleIncentiveBean> CREATOR = new Creator<SaleIncentiveBean>() {
        @Override
        public SaleIncentiveBean createFromParcel(Parcel source) {
            return new SaleIncentiveBean(source);
        }

        @Override
        public SaleIncentiveBean[] newArray(int size) {
            return new SaleIncentiveBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.uuid);
        dest.writeString(this.activityTitle);
        dest.writeString(this.activityDesc);
        dest.writeInt(this.openStatus);
        dest.writeString(this.currentDate);
        dest.writeString(this.downloadLink);
        dest.writeInt(this.materialRange);
        dest.writeInt(this.anyMaterialPoints);
        dest.writeTypedList(this.materialPoints);
    }

    /**
     * True only for materialRange 2. For example, a bean with materialRange 1 returns false here
     * and true from isAnySku.
     */
    public boolean isSpecifiedSku() {
        return materialRange == MATERIAL_RANGE_SPECIFIED;
    }

    public boolean isAnySku() {
        return materialRange == MATERIAL_RANGE_ANY;
    }
}
