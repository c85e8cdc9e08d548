/*
 * One row of a ranking list with a rank, two names, a score, a packet string and a fromTopTen int,
 * parcelled field by field in a fixed order shared by writeToParcel and the Parcel constructor.
 */
package com.zenvarix.course.model;

import android.os.Parcel;
import android.os.Parcelable;

public class RankingItem implements Parcelable {

    public int rank;
    public String username;
    /**
     * The "0" default applies only to objects built with the no-arg constructor; the Parcel
     * constructor overwrites it with whatever was written, including null.
     */
    public String score = "0";
    public String nickName;
    public String packet;
    public int fromTopTen;

    public RankingItem() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.rank);
        dest.writeString(this.username);
        dest.writeString(this.score);
        dest.writeString(this.nickName);
        dest.writeString(this.packet);
        dest.writeInt(this.fromTopTen);
    }

    protected RankingItem(Parcel in) {
        this.rank = in.readInt();
        this.username = in.readString();
        this.score = in.readString();
        this.nickName = in.readString();
        this.packet = in.readString();
        this.fromTopTen = in.readInt();
    }

    public static final Creator<RankingItem> CREATOR = new Creator<RankingItem>() {
        @Override
        public RankingItem createFromParcel(Parcel source) {
            return new RankingItem(source);
        }

        @Override
        public RankingItem[] newArray(int size) {
            return new RankingItem[size];
        }
    };
}
