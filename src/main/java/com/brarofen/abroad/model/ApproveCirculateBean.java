/*
 * Describes the flow of one approval work order: its serial, the current node, whether approval
 * buttons may show, and the log of steps as LogsBean entries. The outer object writes its scalar
 * fields and then the log list with writeTypedList. The reading constructor rebuilds that list
 * through LogsBean.CREATOR, so each LogsBean's own write and read order is nested inside the outer
 * layout.
 */
package com.brarofen.abroad.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 工作单流转的基本信息
 */
public class ApproveCirculateBean implements Parcelable {
    //工单sn号
    public String workSn;

    //工单节点id(publicKey)如果是3、4是-1，工单无需操作按钮
    public int workNodeId;

    //当前节点(2:一级审批节点，3：二级审批节点，4：其余状态
    public String nodeLevel;

    //是否可操作 0-不展示按钮 1-展示审批按钮
    public int ableOperate;

    //工作流列表
    public List<LogsBean> logs;

    public static class LogsBean implements Parcelable {

        public String nodeName;
        public String workSn;
        /**
         * workNodeId is a string in each log entry but an int on the outer object, so the two are
         * parcelled with writeString and writeInt respectively and cannot be copied across without
         * conversion.
         */
        public String workNodeId;
        public String userName;
        //工作流状态 1 审批中 2 审批通过3 转交中 4 审批不通过
        public int workState;
        public String workDesc;
        public String userDesc;
        public String extra;
        public String createTime;
        public String avatar;
        public LogsBean() {
        }

        public void writeToParcel(Parcel p, int flags) {
            p.writeString(nodeName);
            p.writeString(workSn);
            p.writeString(workNodeId);
            p.writeString(userName);
            // workState is the only int in a log entry; it sits fifth, between userName and
            // workDesc, in both the write and the read.
            p.writeInt(workState);
            p.writeString(workDesc);
            p.writeString(userDesc);
            p.writeString(extra);
            p.writeString(createTime);
            p.writeString(avatar);
        }

        protected LogsBean(Parcel p) {
            nodeName = p.readString();
            workSn = p.readString();
            workNodeId = p.readString();
            userName = p.readString();
            workState = p.readInt();
            workDesc = p.readString();
            userDesc = p.readString();
            extra = p.readString();
            createTime = p.readString();
            avatar = p.readString();
        }

        public int describeContents() {
            return 0;
        }

        public final static Creator<LogsBean> CREATOR = new Creator<LogsBean>() {
            public LogsBean createFromParcel(Parcel p) {
                return new LogsBean(p);
            }

            public LogsBean[] newArray(int size) {
                return new LogsBean[size];
            }
        };
    }

    public ApproveCirculateBean() {
    }

    public void writeToParcel(Parcel p, int flags) {
        p.writeString(workSn);
        p.writeInt(workNodeId);
        p.writeString(nodeLevel);
        p.writeInt(ableOperate);
        p.writeTypedList(logs);
    }

    protected ApproveCirculateBean(Parcel p) {
        workSn = p.readString();
        workNodeId = p.readInt();
        nodeLevel = p.readString();
        ableOperate = p.readInt();
        // A null logs list is written as a null marker and comes back as null, not empty, so code
        // that loops over logs has to check for null.
        logs = p.createTypedArrayList(ApproveCirculateBean.LogsBean.CREATOR);
    }

    public int describeContents() {
        return 0;
    }

    public final static Creator<ApproveCirculateBean> CREATOR = new Creator<ApproveCirculateBean>() {
        public ApproveCirculateBean createFromParcel(Parcel p) {
            return new ApproveCirculateBean(p);
        }

        public ApproveCirculateBean[] newArray(int size) {
            return new ApproveCirculateBean[size];
        }
    };

}
