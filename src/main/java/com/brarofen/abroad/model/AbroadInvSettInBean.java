/*
 * Carries a user's invitation and partner-application state and lets it pass through an Android
 * Parcel. The integer codes for invite status, application status and partner type have named
 * constants declared beside the fields. writeToParcel and the Parcel constructor move the eight
 * fields in one shared order, with the boolean stored as a single byte.
 */
package com.brarofen.abroad.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 邀请
 */

public class AbroadInvSettInBean implements Parcelable {

    //是否被邀请：0：未被邀请；1：已被邀请
    public int inviteStatus;
    //邀请人
    public String inviter;
    //邀请机构名称
    public String invitingCompany;
    //合作伙伴申请状态：0：申请，1：审核中，2：通过
    public int partnerApplyStatus;
    //申请成为经销商/安装商类型：1:代表经销商；2:代表安装商
    public int applyBecomePartnerType;
    //合作伙伴申请失败原因，状态为-1时有用
    public String partnerApplyFailReason;
    //邀请人用户的did
    public String  inviteDid;
    //添加安装商激励积分是否可见标志，true-可见，false-不可见
    public boolean  installIncentiveEnable;

    /**
     * Every field starts at its Java default, so a fresh bean has inviteStatus 0, the same as
     * INVITE_STATUS_NO.
     */
    public AbroadInvSettInBean() {
    }

    /**
     * Codes for applyBecomePartnerType. The default 0 of a fresh bean matches neither of them.
     */
    public static final int APPLY_BECOME_PARTNER_TYPE_DEALER = 1;
    public static final int APPLY_BECOME_PARTNER_TYPE_INSTALLER = 2;

    /**
     * Codes for inviteStatus.
     */
    public static final int INVITE_STATUS_NO = 0;
    public static final int INVITE_STATUS_YES = 1;

    /**
     * Codes for partnerApplyStatus. The negative value is paired with partnerApplyFailReason, and
     * it falls outside the 0 to 2 range listed in the field comment.
     */
    public static final int PARTNER_APPLY_STATUS_NOT_APPLIED = 0;
    public static final int PARTNER_APPLY_STATUS_UNDER_REVIEW = 1;
    public static final int PARTNER_APPLY_STATUS_APPROVED = 2;
    public static final int PARTNER_APPLY_STATUS_NOT_APPROVED = -1;


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This order defines the parcel layout, with ints and strings interleaved and the boolean byte
     * last. The constructor reads the same sequence, so a new field must be appended to both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.inviteStatus);
        dest.writeString(this.inviter);
        dest.writeString(this.invitingCompany);
        dest.writeInt(this.partnerApplyStatus);
        dest.writeInt(this.applyBecomePartnerType);
        dest.writeString(this.partnerApplyFailReason);
        dest.writeString(this.inviteDid);
        dest.writeByte(this.installIncentiveEnable ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads the fields in writeToParcel's order; for example, the bytes 1 and 0 become
     * installIncentiveEnable true and false.
     */
    protected AbroadInvSettInBean(Parcel in) {
        this.inviteStatus = in.readInt();
        this.inviter = in.readString();
        this.invitingCompany = in.readString();
        this.partnerApplyStatus = in.readInt();
        this.applyBecomePartnerType = in.readInt();
        this.partnerApplyFailReason = in.readString();
        this.inviteDid = in.readString();
        this.installIncentiveEnable = in.readByte() != 0;
    }

    /**
     * The framework looks this field up by name to rebuild beans from a Parcel.
     */
    public static final Creator<AbroadInvSettInBean> CREATOR = new Creator<AbroadInvSettInBean>() {
        @Override
        public AbroadInvSettInBean createFromParcel(Parcel source) {
            return new AbroadInvSettInBean(source);
        }

        @Override
        public AbroadInvSettInBean[] newArray(int size) {
            return new AbroadInvSettInBean[size];
        }
    };
}
