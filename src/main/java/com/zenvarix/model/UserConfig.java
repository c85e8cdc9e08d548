/*
 * Carries per-user settings through a Parcel: point rewards, a course category id, two feature
 * switches and a home icon. The write order starts with the three ints and ends with homeIcon,
 * even though homeIcon is declared first, and the read constructor follows that same order.
 * KEY_INSTALL_INCENTIVE_ENABLE holds the name of the installIncentiveEnable field.
 */
package com.zenvarix.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @desc 用户配置信息
 */
public class UserConfig implements Parcelable {

    /**
     * 首页图标
     */
    public String homeIcon = "";
    /**
     * 填写邀请码奖励积分值
     */
    public int fillInvitationCodePoints;
    /**
     * 补签积分可获次数
     */
    public int settlePoints;
    /**
     * 加入企业积分数
     */
    public int joinCompanyPoints;
    /**
     * 线索货品课程分类Id
     */
    public String courseCateId;
    /**
     * 是否开启安装激励
     */
    public boolean installIncentiveEnable;
    /**
     * 是否开启门店拜访
     */
    public boolean storeVisitEnable;

    /**
     * 安装激励开关
     */
    public static final String KEY_INSTALL_INCENTIVE_ENABLE = "installIncentiveEnable";

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.fillInvitationCodePoints);
        dest.writeInt(this.settlePoints);
        dest.writeInt(this.joinCompanyPoints);
        dest.writeString(this.courseCateId);
        // Booleans go out as single bytes, 1 for true and 0 for false.
        dest.writeByte(this.installIncentiveEnable ? (byte) 1 : (byte) 0);
        dest.writeByte(this.storeVisitEnable ? (byte) 1 : (byte) 0);
        dest.writeString(this.homeIcon);
    }

    public UserConfig() {
    }

    protected UserConfig(Parcel in) {
        this.fillInvitationCodePoints = in.readInt();
        this.settlePoints = in.readInt();
        this.joinCompanyPoints = in.readInt();
        this.courseCateId = in.readString();
        // Any nonzero byte reads as true, so a written 1 becomes true and a written 0 becomes
        // false.
        this.installIncentiveEnable = in.readByte() != 0;
        this.storeVisitEnable = in.readByte() != 0;
        // homeIcon starts as an empty string, but after a read it takes whatever string was
        // written, which may be null.
        this.homeIcon = in.readString();
    }

    public static final Parcelable.Creator<UserConfig> CREATOR = new Parcelable.Creator<UserConfig>() {
        @Override
        public UserConfig createFromParcel(Parcel source) {
            return new UserConfig(source);
        }

        @Override
        public UserConfig[] newArray(int size) {
            return new UserConfig[size];
        }
    };
}
