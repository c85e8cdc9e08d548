/*
 * Describes one reward entry: image, name, an int type, time strings, jump links for two
 * platforms, an int overdue flag and an int status. All nine fields are parceled in declaration
 * order.
 */
package com.brarofen.abroad.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PassRewardModel implements Parcelable {

    /**
     * Reward kind codes 1 to 3. This class carries rewardType as a plain int and never compares it
     * with these codes.
     */
    public static final int REWARD_OBJECT_TYPE = 1;
    public static final int REWARD_COUPON_TYPE = 2;
    public static final int REWARD_POINT_TYPE = 3;

    /**
     * OVER_DUE is 1, so an isOverdue left at the int default of 0 does not equal it.
     */
    public static final int OVER_DUE = 1;

    /**
     * Status codes run from 0 to 3. REWARD_NOT_CREATE equals the int default, so a fresh instance
     * with no rewardStatus set compares equal to it.
     */
    public static final int REWARD_NOT_CREATE = 0;
    public static final int REWARD_OBJECT_HAS_GIVE = 1;
    public static final int REWARD_STATUS_DOING = 2;
    public static final int REWARD_STATUS_HAS_FINISH = 3;

    public String rewardImg;
    public String rewardName;
    public int rewardType;
    public String rewardGetTime;
    public int isOverdue;
    public String deadLine;
    public String iosRewardJumpUrl;
    public String androidRewardJumpUrl;
    public int rewardStatus;

    public PassRewardModel() {}

    /**
     * Repeats the constructor's nine reads on an existing object. writeToParcel, this method and
     * the constructor must keep the same field order, or every value after a mismatch shifts.
     */
    public void readFromParcel(Parcel source) {
        this.rewardImg = source.readString();
        this.rewardName = source.readString();
        this.rewardType = source.readInt();
        this.rewardGetTime = source.readString();
        this.isOverdue = source.readInt();
        this.deadLine = source.readString();
        this.iosRewardJumpUrl = source.readString();
        this.androidRewardJumpUrl = source.readString();
        this.rewardStatus = source.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings and ints are interleaved here. Reordering any one line without mirroring it in
        // both readers makes an int be read where a string was written.
        dest.writeString(this.rewardImg);
        dest.writeString(this.rewardName);
        dest.writeInt(this.rewardType);
        dest.writeString(this.rewardGetTime);
        dest.writeInt(this.isOverdue);
        dest.writeString(this.deadLine);
        dest.writeString(this.iosRewardJumpUrl);
        dest.writeString(this.androidRewardJumpUrl);
        dest.writeInt(this.rewardStatus);
    }

    protected PassRewardModel(Parcel in) {
        this.rewardImg = in.readString();
        this.rewardName = in.readString();
        this.rewardType = in.readInt();
        this.rewardGetTime = in.readString();
        this.isOverdue = in.readInt();
        this.deadLine = in.readString();
        this.iosRewardJumpUrl = in.readString();
        this.androidRewardJumpUrl = in.readString();
        this.rewardStatus = in.readInt();
    }

    public static final Creator<PassRewardModel> CREATOR = new Creator<PassRewardModel>() {
        @Override
        public PassRewardModel createFromParcel(Parcel source) {
            return new PassRewardModel(source);
        }

        @Override
        public PassRewardModel[] newArray(int size) {
            return new PassRewardModel[size];
        }
    };
}
