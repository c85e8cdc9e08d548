/*
 * Holds a type code, a packet string and an integralNum count, nested in RankingInfo as
 * integralMsg and parcelled as int, String, int in that order.
 */
package com.zenvarix.course.model;

import android.os.Parcel;
import android.os.Parcelable;

public class RankingResult implements Parcelable {
    public int type;
    public String packet;
    public int integralNum;

    public RankingResult() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeString(this.packet);
        dest.writeInt(this.integralNum);
    }

    /**
     * Reads must follow the int, String, int order of writeToParcel; swapping any two would pair
     * values with the wrong fields.
     */
    protected RankingResult(Parcel in) {
        this.type = in.readInt();
        this.packet = in.readString();
        this.integralNum = in.readInt();
    }

    public static final Creator<RankingResult> CREATOR = new Creator<RankingResult>() {
        @Override
        public RankingResult createFromParcel(Parcel source) {
            return new RankingResult(source);
        }

        @Override
        public RankingResult[] newArray(int size) {
            return new RankingResult[size];
        }
    };
}
