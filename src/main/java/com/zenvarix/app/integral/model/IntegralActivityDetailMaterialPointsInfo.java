/*
 * Parcelable pair of a material code and its integer points, used as the item type of the scan
 * list adapter and of IntegralActivityDetailModel.materialPoints.
 */
package com.zenvarix.app.integral.model;

import android.os.Parcel;
import android.os.Parcelable;

public class IntegralActivityDetailMaterialPointsInfo implements Parcelable {
    public static final Creator<IntegralActivityDetailMaterialPointsInfo> CREATOR = new Creator<IntegralActivityDetailMaterialPointsInfo>() {
        @Override
        public IntegralActivityDetailMaterialPointsInfo createFromParcel(Parcel parcel) {
            return new IntegralActivityDetailMaterialPointsInfo(parcel);
        }

        @Override
        public IntegralActivityDetailMaterialPointsInfo[] newArray(int i) {
            return new IntegralActivityDetailMaterialPointsInfo[i];
        }
    };
    public String materialCode;
    public int points;

    @Override
    public int describeContents() {
        return 0;
    }

    public IntegralActivityDetailMaterialPointsInfo() {
    }

    /**
     * Reads materialCode then points, matching writeToParcel; swapping the order would read string
     * data as an int and shift every later value in the parcel.
     */
    public void readFromParcel(Parcel parcel) {
        this.materialCode = parcel.readString();
        this.points = parcel.readInt();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.materialCode);
        parcel.writeInt(this.points);
    }

    /**
     * Same read order as readFromParcel; CREATOR builds instances through this constructor.
     */
    protected IntegralActivityDetailMaterialPointsInfo(Parcel parcel) {
        this.materialCode = parcel.readString();
        this.points = parcel.readInt();
    }
}
