/*
 * Holds an invitation's state and the current user's options for applying as partner or installer,
 * and travels as a Parcelable. writeToParcel and the Parcel constructor both start with
 * inviteStatus even though it is declared last, then follow declaration order, and end with the
 * nested progress object. isShowInstallerApply and isShowPartnerApply combine
 * installIncentiveEnable, applyBecomePartnerType and partnerApplyStatus to decide which
 * application area applies.
 */
package com.brarofen.abroad.model;

import android.os.Parcel;
import android.os.Parcelable;

public class StateCollectBean implements Parcelable {

    public String inviteDid = ""; // 邀请者did
    public String inviter = "";//邀请者名字
    public String invitingCompany = "";//邀请方公司
    /**
     * 安装师激励是否开启:
     * true 装师激励已开启，则显示安装师申请区域
     * false：安装师激励已关闭，认为是不符合条件的SSID，如果绑定伙伴区域关注状态，则显示绑定伙伴申请区域
     */
    public boolean installIncentiveEnable = false;
    /**
     * 当前scan绑定的伙伴Id与当前用户id不一致的情况下，返回当前用户可申请成为的实体
     * 1:成为伙伴
     * 2:成为安装师
     */
    public int applyBecomePartnerType = 0;
    /**
     * 当前用户伙伴申请状态
     * -1：审核失败
     * 1:尚未申请过伙伴
     * 2:伙伴审核中
     * 3:伙伴审核成功
     */
    public int partnerApplyStatus = 0;
    /**
     * 审核失败原因，可能为空串，
     * 当且仅当{@link #partnerApplyStatus} 字段为-1 时使用该字段
     */
    public String partnerApplyFailReason = "";

    /**
     * 安装师申请的进度
     */
    public ApplyProgressByInstallIncentive applyProgressByInstallIncentive;

    /**
     * 返回码
     * 101:当前邀请者正在成为伙伴的通道中有效，禁止绑定；
     * 102:当前邀请者是伙伴，不能重复绑定，绑定失败；
     * 103:邀请码被领取num次,超过每个邀请码可邀请次数（默认20次），无法绑定
     * 104:邀请码未领取，无法绑定
     * 105:此scanDid已不等与当前邀请的scanDid
     */
    public int inviteStatus;

    public StateCollectBean() {
    }

    /**
     * Field defaults are replaced by the Parcel contents, so the strings become null if null was
     * written.
     */
    protected StateCollectBean(Parcel in) {
        this.inviteStatus = in.readInt();
        this.inviteDid = in.readString();
        this.inviter = in.readString();
        this.invitingCompany = in.readString();
        // The boolean travels as one byte. writeToParcel stores 1 or 0, and any nonzero byte reads
        // back as true.
        this.installIncentiveEnable = in.readByte() != 0;
        this.applyBecomePartnerType = in.readInt();
        this.partnerApplyStatus = in.readInt();
        this.partnerApplyFailReason = in.readString();
        // Read with the nested class's loader. A null progress written by writeParcelable comes
        // back as null, so callers must check for null before use.
        this.applyProgressByInstallIncentive = in.readParcelable(ApplyProgressByInstallIncentive.class.getClassLoader());
    }

    public static final Creator<StateCollectBean> CREATOR = new Creator<StateCollectBean>() {
        @Override
        public StateCollectBean createFromParcel(Parcel source) {
            return new StateCollectBean(source);
        }

        @Override
        public StateCollectBean[] newArray(int size) {
            return new StateCollectBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.inviteStatus);
        dest.writeString(this.inviteDid);
        dest.writeString(this.inviter);
        dest.writeString(this.invitingCompany);
        dest.writeByte(this.installIncentiveEnable ? (byte) 1 : (byte) 0);
        dest.writeInt(this.applyBecomePartnerType);
        dest.writeInt(this.partnerApplyStatus);
        dest.writeString(this.partnerApplyFailReason);
        dest.writeParcelable(this.applyProgressByInstallIncentive, flags);
    }

    /**
     * Needs all three conditions: incentive enabled, apply type 2 and apply status 1. For example,
     * enabled with type 2 but status 2 returns false.
     */
    public boolean isShowInstallerApply() {
        return installIncentiveEnable // 安装师激励开启显示申请安装师
                && applyBecomePartnerType == 2
                && partnerApplyStatus == 1;
    }

    /**
     * Ignores installIncentiveEnable and needs apply type 1 with a status of 1 or -1. Type 1 with
     * status -1 returns true, type 1 with status 3 returns false, and the default type 0 always
     * returns false.
     */
    public boolean isShowPartnerApply() {
        return applyBecomePartnerType == 1 &&
                (partnerApplyStatus == 1 || partnerApplyStatus == -1);
    }

    /**
     * Tracks progress toward becoming an installer. Both Parcel sides handle the prompt first,
     * then severalDevicesToBecomeInstaller, then passDeviceCount.
     */
    public static class ApplyProgressByInstallIncentive implements Parcelable {
        public String prompt = ""; //提示语，例如：还需要新增10激活设备可成为安装师
        public int severalDevicesToBecomeInstaller; //普通设备几台可成为安装师
        public int passDeviceCount;//通过设备数量,仅安装师获取积分需要，单纯伙伴成为安装师不参与这个计算

        public ApplyProgressByInstallIncentive() {
        }

        protected ApplyProgressByInstallIncentive(Parcel in) {
            this.prompt = in.readString();
            this.severalDevicesToBecomeInstaller = in.readInt();
            this.passDeviceCount = in.readInt();
        }

        public static final Creator<ApplyProgressByInstallIncentive> CREATOR = new Creator<ApplyProgressByInstallIncentive>() {
            @Override
            public ApplyProgressByInstallIncentive createFromParcel(Parcel source) {
                return new ApplyProgressByInstallIncentive(source);
            }

            @Override
            public ApplyProgressByInstallIncentive[] newArray(int size) {
                return new ApplyProgressByInstallIncentive[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.prompt);
            dest.writeInt(this.severalDevicesToBecomeInstaller);
            dest.writeInt(this.passDeviceCount);
        }
    }
}
