/*
 * Holds the state of an upgrade application: the audit result string, the level applied for, the
 * failure reason, whether a reminder is allowed, and the applicant's name and phone. The constants
 * give the meaning of the audit codes "0" to "3" and of the int fields. The object round-trips
 * through a Parcel with its instance fields in declaration order.
 */
package com.zenvarix.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 申请升级代理状态
 */
public class ApplyStatus implements Parcelable {
    /**
     * 0 没有申请
     */
    public final static String APPLY_STATUES_NONE = "0";

    /**
     * 1 正在申请
     */
    public final static String APPLY_STATUES_ING = "1";

    /**
     * 2 申请失败
     */
    public final static String APPLY_STATUES_FAILED = "2";

    /**
     * 3 申请成功
     */
    public final static String APPLY_STATUES_SUCCESS = "3";

    /**
     * 审核结果
     */
    public String business_audit;

    /**
     * 申请类型 1一级，2二级
     */
    public int apply_type;
    /**
     * These are the values apply_type takes. The field itself has no default, so an unset object
     * holds 0, which matches neither.
     */
    public final static int APPLY_TYPE_ONELEVEL = 1;
    public final static int APPLY_TYPE_SECONDLEVEL = 2;

    /**
     * 审核失败原因
     */
    public String business_failure;

    /**
     * 是否催收审核状态，1是，0否
     */
    public int urging_status = 1;
    /**
     * Matches the default of urging_status, so a new object starts with reminders marked as on
     * until an assigned or unparceled value replaces it.
     */
    public final static int RRGING_STATUS_YES = 1;

    /**
     * 申请成为一级代理，代理姓名
     */
    public String shop_name_apply;

    /**
     * 申请成为一级代理，代理手机
     */
    public String mobile_applyfirst;

    public ApplyStatus() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.business_audit);
        dest.writeInt(this.apply_type);
        dest.writeString(this.business_failure);
        dest.writeInt(this.urging_status);
        dest.writeString(this.shop_name_apply);
        dest.writeString(this.mobile_applyfirst);
    }

    public ApplyStatus(Parcel in) {
        this.business_audit = in.readString();
        this.apply_type = in.readInt();
        this.business_failure = in.readString();
        this.urging_status = in.readInt();
        this.shop_name_apply = in.readString();
        this.mobile_applyfirst = in.readString();
    }

    public static final Parcelable.Creator<ApplyStatus> CREATOR = new Parcelable.Creator<ApplyStatus>() {
        @Override
        public ApplyStatus createFromParcel(Parcel source) {
            return new ApplyStatus(source);
        }

        @Override
        public ApplyStatus[] newArray(int size) {
            return new ApplyStatus[size];
        }
    };
}
