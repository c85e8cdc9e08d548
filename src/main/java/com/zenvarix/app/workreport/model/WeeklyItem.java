/*
 * Carries one weekly report entry: an id, a date text, a draft or submitted status, a read flag,
 * content, a current value, the week's begin and end times, the author's name and avatar, and a
 * creation time. The constants name the status and performance levels. writeToParcel writes six
 * values and then five strings, and the Parcel constructor reads them back in the same order.
 */
package com.zenvarix.app.workreport.model;

import android.os.Parcel;
import android.os.Parcelable;

public class WeeklyItem implements Parcelable {
    /**
     * Matches the submitted value 1 noted on the status field.
     */
    public static final int STATUS_COMMITED = 1;
    public static final int PERFOR_PLAN_UNCOMMIT = 0; // 计划未提交
    public static final int PERFOR_EXCELLENT = 1; //卓越
    public static final int PERFOR_GOOD = 2;  // 良好
    public static final int PERFOR_QUALIFILED = 3; // 合格
    public static final int PERFOR_BAD = 4; //不及格
    public static final int PERFOR_ASSESS_UNCOMMIT = 4; //考核未提交
    public String id;
    /**
     * The defaults for time, status, is_read and content only apply through the no-argument
     * constructor; the Parcel constructor overwrites all of them.
     */
    public String time = "";  // 日期
    public int status = 0; // 草稿0，已提交->1
    public int is_read = 0; // 是否已读 1 已读 0 未读
    public String content = "";
    public int current;

    public String beg_time;
    public String end_time;
    public String user_name;
    public String avatar;
    public String create_time;

    public static final Creator<WeeklyItem> CREATOR = new Creator<WeeklyItem>() {
        @Override
        public WeeklyItem createFromParcel(Parcel source) {
            return new WeeklyItem(source);
        }

        @Override
        public WeeklyItem[] newArray(int size) {
            return new WeeklyItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(time);
        // status and is_read are ints, so they go through writeInt in between the string writes.
        // Swapping any write with its neighbour would shift every later read onto the wrong type
        // or field.
        dest.writeInt(status);
        dest.writeInt(is_read);
        dest.writeString(content);
        dest.writeInt(current);

        dest.writeString(beg_time);
        dest.writeString(end_time);
        dest.writeString(user_name);
        dest.writeString(avatar);
        dest.writeString(create_time);
    }

    public WeeklyItem() {

    }

    protected WeeklyItem(Parcel in) {
        this.id = in.readString();
        this.time = in.readString();
        this.status = in.readInt();
        this.is_read = in.readInt();
        this.content = in.readString();
        this.current = in.readInt();

        this.beg_time = in.readString();
        this.end_time = in.readString();
        this.user_name = in.readString();
        this.avatar = in.readString();
        this.create_time = in.readString();
    }
}
