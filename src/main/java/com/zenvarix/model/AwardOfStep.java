/*
 * Describes the reward attached to a step (its type code, display strings, an optional string
 * array and a lottery flag) and carries it through a Parcel. The helper methods at the end turn
 * the raw int codes into booleans for callers.
 */
package com.zenvarix.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AwardOfStep implements Parcelable {
    public static final int AWARD_TYPE_LOTTERY = 1;
    /**
     * award_type defaults to 0, which matches neither constant, so both type checks return false
     * until a value is set.
     */
    public static final int AWARD_TYPE_EZVIZMONEY = 10;

    public int award_type = 0;//奖品类型 1:抽奖  10:萤石币 101-60:6月认证任务 101-70:7月认证任务 101-80:8月认证任务 101-90:9月认证任务
    public String award_fruit = "";//奖品
    public String award_link = "";//抽奖链接
    public String award_href = "";
    public String award_time = "";
    public String award_description = "";
    public String award_aside = "";
    public String award_cate = "";
    public String coupon_name = "";//优惠券名字
    public String[] vessel = null;//优惠券额度vessel

    //0:不可以抽奖，1：可以抽奖
    public int jump_lottery;

    public AwardOfStep() {
    }

    public AwardOfStep(Parcel in) {
        award_type = in.readInt();
        award_fruit = in.readString();
        award_link = in.readString();
        award_href = in.readString();
        award_time = in.readString();
        award_description = in.readString();
        award_aside = in.readString();
        award_cate = in.readString();
        coupon_name = in.readString();

        // The length prefix lets a null array survive the round trip. A prefix of -1 leaves vessel
        // null. A prefix of 0 or more allocates an array of that size for readStringArray to fill;
        // for example, a prefix of 2 yields a two-element array.
        int len = in.readInt();
        if(len >= 0) {
            vessel = new String[len];
            in.readStringArray(vessel);
        }

        jump_lottery = in.readInt();
    }

    public static final Creator<AwardOfStep> CREATOR = new Creator<AwardOfStep>() {
        @Override
        public AwardOfStep createFromParcel(Parcel in) {
            return new AwardOfStep(in);
        }

        @Override
        public AwardOfStep[] newArray(int size) {
            return new AwardOfStep[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(award_type);
        dest.writeString(award_fruit);
        dest.writeString(award_link);
        dest.writeString(award_href);
        dest.writeString(award_time);
        dest.writeString(award_description);
        dest.writeString(award_aside);
        dest.writeString(award_cate);
        dest.writeString(coupon_name);

        // For a null array, -1 is written and nothing more. Otherwise the length goes first so the
        // reader can size its array before filling it.
        if(vessel == null) {
            dest.writeInt(-1);
        }
        else {
            dest.writeInt(vessel.length);
            dest.writeStringArray(vessel);
        }

        dest.writeInt(jump_lottery);
    }

    public boolean isLottery() {
        return award_type == AWARD_TYPE_LOTTERY;
    }

    public boolean isOblatixMoneyType() {
        return award_type == AWARD_TYPE_EZVIZMONEY;
    }

    public boolean isGetLottery(){
        // Only the value 1 counts as able to draw. 0 or any other value returns false.
        return jump_lottery ==1;
    }
}
