/*
 * Holds the state of an application to become a contractor: the audit status code, a failure
 * reason, a phone number, two int flags for the result and profile completion, and the position
 * type string. The constants name the audit status codes 0 to 5, and one more constant holds the
 * value 1. The fields are plain values copied through a Parcel, with the ints and strings read
 * back in the order they are written.
 */
package com.zenvarix.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 包工头提交信息
 */
public class ContractorsCheckInfo implements Parcelable {

    /**
     * 审核业务状态为初始（没找到、没有提交）
     */
    public static final int CHECK_STATUS_NULL = 0;
    /**
     * 审核业务状态为审核中
     */
    public static final int CHECK_STATUS_ING = 1;
    /**
     * 审核业务状态为审核失败
     */
    public static final int CHECK_STATUS_FAILED = 2;
    /**
     * 审核业务状态为成功
     */
    public static final int CHECK_STATUS_SUCCESS = 3;
    /**
     * 审核业务状态为审核终止
     */
    public static final int CHECK_STATUS_CLOSED = 4;
    /**
     * 审核业务状态为审核中止（暂停）
     */
    public static final int CHECK_STATUS_PAUSED = 5;

    /**
     * 成为包工头业务是否生效
     */
    public static final int CONTRACTORS_ENABLE = 1;

    /**
     * 申请成为包工头业务信息的状态
     */
    public int business_audit;
    /**
     * 申请业务失败原因
     */
    public String business_failure;
    /**
     * 手机号码
     */
    public String mobile;
    /**
     * 是否成为包工头 1为成功
     */
    public int to_engineer;
    /**
     * 信息完善状态（成为为包工头后进行完善） 1为提交完成 详细信息已经完善
     */
    public int perfect_status;
    /**
     * 岗位类型
     * 3：老板2：工头 1：工人
     */
    public String position_type;

    public ContractorsCheckInfo() {
    }

    protected ContractorsCheckInfo(Parcel in) {
        // Read order must mirror writeToParcel: audit status, failure reason, mobile, the two int
        // flags, then position type. A single field read out of place would misalign every field
        // after it.
        business_audit = in.readInt();
        business_failure = in.readString();
        mobile = in.readString();
        to_engineer = in.readInt();
        perfect_status = in.readInt();
        position_type = in.readString();
    }

    public static final Creator<ContractorsCheckInfo> CREATOR = new Creator<ContractorsCheckInfo>() {
        @Override
        public ContractorsCheckInfo createFromParcel(Parcel in) {
            return new ContractorsCheckInfo(in);
        }

        @Override
        public ContractorsCheckInfo[] newArray(int size) {
            return new ContractorsCheckInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(business_audit);
        dest.writeString(business_failure);
        dest.writeString(mobile);
        dest.writeInt(to_engineer);
        dest.writeInt(perfect_status);
        dest.writeString(position_type);
    }

}
