/*
 * Bundles a ranking response: the ranked list, the current user's own entry, two int flags and a
 * RankingResult, passed between components as a Parcelable. The flags are read through boolean
 * helpers, and the parcel constructor reads the fields in exactly the order writeToParcel writes
 * them.
 */
package com.zenvarix.course.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class RankingInfo implements Parcelable {
    public ArrayList<RankingItem> rankList;
    public RankingItem self;
    public int isActivityEnd;
    public int needRead;
    public RankingResult integralMsg;

    public RankingInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.rankList);
        dest.writeParcelable(this.self, flags);
        dest.writeInt(this.isActivityEnd);
        dest.writeInt(this.needRead);
        dest.writeParcelable(this.integralMsg, flags);
    }

    protected RankingInfo(Parcel in) {
        this.rankList = in.createTypedArrayList(RankingItem.CREATOR);
        // readParcelable needs RankingItem's class loader to rebuild the nested object; a self
        // written as null comes back null.
        this.self = in.readParcelable(RankingItem.class.getClassLoader());
        this.isActivityEnd = in.readInt();
        this.needRead = in.readInt();
        this.integralMsg = in.readParcelable(RankingResult.class.getClassLoader());
    }

    /**
     * Only the value 1 counts as true; 0 or any other value gives false, and isNeedRead follows
     * the same rule.
     */
    public boolean isActivityEnd(){
        return isActivityEnd == 1;
    }

    public boolean isNeedRead(){
        return needRead == 1;
    }

    public static final Creator<RankingInfo> CREATOR = new Creator<RankingInfo>() {
        @Override
        public RankingInfo createFromParcel(Parcel source) {
            return new RankingInfo(source);
        }

        @Override
        public RankingInfo[] newArray(int size) {
            return new RankingInfo[size];
        }
    };
}
