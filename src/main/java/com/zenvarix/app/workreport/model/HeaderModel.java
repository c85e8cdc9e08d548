/*
 * Holds one header entry for the work-report screens: display text, a service status, a review
 * status, an id and an extra title, passed between Android components as a Parcelable. The int
 * constants name the review stages stored in perfor_status, and isCheckFailed groups the three
 * rejection stages so callers can test them with one predicate. writeToParcel and the Parcel
 * constructor must handle the fields in the same order, because Parcel data carries no field
 * names.
 */
package com.zenvarix.app.workreport.model;

import android.os.Parcel;
import android.os.Parcelable;

public class HeaderModel implements Parcelable {

    public static final int WORKREPORT_NOT_OPEN = 1;//"还未开通工作报告服务"
    /**
     * Review-stage codes 0 through 9 for perfor_status: 0 to 3 cover the work plan and 4 to 9
     * cover the summary and assessment, as the labels alongside show.
     */
    public static final int PERFOR_STATUS_PLAN_UNCOMMIT = 0;//"待提交工作计划"
    public static final int PERFOR_STATUS_PLAN_CHECK_FAILED = 1;//"工作计划审核不通过"
    public static final int PERFOR_STATUS_PLAN_TO_CHECK = 2;//"待审核工作计划"
    public static final int PERFOR_STATUS_PLAN_CHECK_SUCC = 3;//"工作计划审核通过"
    public static final int PERFOR_STATUS_ASSESS_UNCOMMIT = 4;//"待提交工作总结"
    public static final int PERFOR_STATUS_ASSESS_TOCHECK_MANAGER = 5;//"待审核工作总结"
    public static final int PERFOR_STATUS_ASSESS_CHECK_MANAGER_FAILED = 6;//"工作总结审核不通过"
    public static final int PERFOR_STATUS_ASSESS_TOCHECK_OPERRATION = 7;//"待审核绩效考核"
    public static final int PERFOR_STATUS_ASSESS_CHECK_OPERRATION_SUCC = 8;//"工作总结审核通过"
    public static final int PERFOR_STATUS_ASSESS_CHECK_OPERRATION_FAILED = 9;//"绩效考核不通过"

    public int status = 0;

    public String title = "";
    public String detail_time = "";
    public String prompt = "";
    public String deadline = "";
    public String content = "";
    public int perfor_status;
    public int id;
    public String add_title;

    /**
     * 是否为审核不通过的状态
     */
    public static boolean isCheckFailed(int state) {
        // True only for codes 1, 6 and 9. For example, 2 (plan awaiting review) and 8 (summary
        // approved) both return false.
        return state == HeaderModel.PERFOR_STATUS_PLAN_CHECK_FAILED//工作计划审核不通过
                || state == HeaderModel.PERFOR_STATUS_ASSESS_CHECK_MANAGER_FAILED//工作总结审核不通过
                || state == HeaderModel.PERFOR_STATUS_ASSESS_CHECK_OPERRATION_FAILED;//绩效考核不通过
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This is the wire order. The Parcel constructor reads the same nine values back in this
        // sequence, so a new field must be appended at the same point in both methods.
        dest.writeInt(this.status);
        dest.writeString(this.title);
        dest.writeString(this.detail_time);
        dest.writeString(this.prompt);
        dest.writeString(this.deadline);
        dest.writeString(this.content);
        dest.writeInt(this.perfor_status);
        dest.writeInt(this.id);
        dest.writeString(this.add_title);
    }

    public HeaderModel() {
    }

    /**
     * String fields come back null if null was written, even though their declared defaults are
     * empty strings.
     */
    public HeaderModel(Parcel in) {
        this.status = in.readInt();
        this.title = in.readString();
        this.detail_time = in.readString();
        this.prompt = in.readString();
        this.deadline = in.readString();
        this.content = in.readString();
        this.perfor_status = in.readInt();
        this.id = in.readInt();
        this.add_title = in.readString();
    }

    /**
     * Required by the Parcelable contract: Android uses it to rebuild single instances and arrays
     * from a Parcel.
     */
    public static final Creator<HeaderModel> CREATOR = new Creator<HeaderModel>() {
        @Override
        public HeaderModel createFromParcel(Parcel source) {
            return new HeaderModel(source);
        }

        @Override
        public HeaderModel[] newArray(int size) {
            return new HeaderModel[size];
        }
    };
}
