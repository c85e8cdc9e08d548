/*
 * Parcelable single point record: an int type, month, title, the credited points kept as a String,
 * and createdAt. All three parcel methods use the sequence type, month, title, creditsPoint,
 * createdAt.
 */
package com.zenvarix.app.integral.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PointBean implements Parcelable {
    public static final Creator<PointBean> CREATOR = new Creator<PointBean>() {
        @Override
        public PointBean createFromParcel(Parcel parcel) {
            return new PointBean(parcel);
        }

        @Override
        public PointBean[] newArray(int i) {
            return new PointBean[i];
        }
    };
    public String createdAt;
    /**
     * Held as a String, so it is parceled with writeString rather than writeInt.
     */
    public String creditsPoint;
    public String month;
    public String title;
    public int type;

    @Override
    public int describeContents() {
        return 0;
    }

    public PointBean() {
    }

    /**
     * Overwrites every field from the parcel's current position, so the parcel must be positioned
     * at a record written by writeToParcel.
     */
    public void readFromParcel(Parcel parcel) {
        this.type = parcel.readInt();
        this.month = parcel.readString();
        this.title = parcel.readString();
        this.creditsPoint = parcel.readString();
        this.createdAt = parcel.readString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.type);
        parcel.writeString(this.month);
        parcel.writeString(this.title);
        parcel.writeString(this.creditsPoint);
        parcel.writeString(this.createdAt);
    }

    protected PointBean(Parcel parcel) {
        this.type = parcel.readInt();
        this.month = parcel.readString();
        this.title = parcel.readString();
        this.creditsPoint = parcel.readString();
        this.createdAt = parcel.readString();
    }
}
