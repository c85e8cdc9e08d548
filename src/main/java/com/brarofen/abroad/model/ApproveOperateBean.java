/*
 * Holds one work order row of the approval list and parcels its seven string fields.
 */
package com.brarofen.abroad.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ApproveOperateBean implements Parcelable {
    //申请单号
    public String workSn;
    //申请人
    public String valueAttr;
    //所属部门
    public String keyAttr;
    //申请单类型
    public String workName;
    //申请修改时间
    public String updateTime;
    //当前待审批人
    public String nodeName;
    //工单状态 1:审批中 4:详情还未回显..只返回了待审批的工单列表
    public String workState;

    /**
     * Reads workSn, valueAttr, keyAttr, workName, updateTime, nodeName and workState in exactly
     * the order writeToParcel writes them; all are strings, so a mismatch shows up as swapped
     * values, not as an exception.
     */
    protected ApproveOperateBean(Parcel in) {
        workSn = in.readString();
        valueAttr = in.readString();
        keyAttr = in.readString();
        workName = in.readString();
        updateTime = in.readString();
        nodeName = in.readString();
        workState = in.readString();
    }

    public ApproveOperateBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(workSn);
        dest.writeString(valueAttr);
        dest.writeString(keyAttr);
        dest.writeString(workName);
        dest.writeString(updateTime);
        dest.writeString(nodeName);
        // workState is parcelled as a string here, unlike the int workState of
        // ApproveCirculateBean.LogsBean, so values from the two classes cannot be compared
        // directly.
        dest.writeString(workState);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ApproveOperateBean> CREATOR = new Creator<ApproveOperateBean>() {
        @Override
        public ApproveOperateBean createFromParcel(Parcel in) {
            return new ApproveOperateBean(in);
        }

        @Override
        public ApproveOperateBean[] newArray(int size) {
            return new ApproveOperateBean[size];
        }
    };
}
