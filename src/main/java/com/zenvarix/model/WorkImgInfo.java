/*
 * Holds two int counts, work and example, both starting at zero, and sends them through a Parcel
 * as two ints in that order.
 */
package com.zenvarix.model;

import android.os.Parcel;
import android.os.Parcelable;

public class WorkImgInfo implements Parcelable {
    public int work = 0;
    public int example = 0;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.work);
        dest.writeInt(this.example);
    }

    public WorkImgInfo() {
    }

    /**
     * This constructor is public, unlike the protected Parcel constructors of the user models, so
     * other code can build one straight from a Parcel. It must read work first, then example.
     */
    public WorkImgInfo(Parcel in) {
        this.work = in.readInt();
        this.example = in.readInt();
    }

    public static final Parcelable.Creator<WorkImgInfo> CREATOR = new Parcelable.Creator<WorkImgInfo>() {
        @Override
        public WorkImgInfo createFromParcel(Parcel source) {
            return new WorkImgInfo(source);
        }

        @Override
        public WorkImgInfo[] newArray(int size) {
            return new WorkImgInfo[size];
        }
    };
}
