/*
 * Holds one course record whose public fields are named like the server keys, and turns its raw
 * codes into yes/no answers through small predicates. isVideoCourse builds on isLiveRecord, which
 * builds on isLiveCourse, so a finished live course with a recording also counts as a video
 * course. The object crosses Android component boundaries as a Parcel. writeToParcel, the Parcel
 * constructor and readFromParcel walk every field in the same order with the same types, so any
 * field that is added or moved must change in all three together.
 */
package com.zenvarix.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class CourseInfo implements Parcelable {
    public static final int COURSE_TYPE_NORMAL = 1; // 普通课程
    public static final int COURSE_TYPE_VIDEO = 2; // 视频课程
    public static final int COURSE_TYPE_LIVE = 3; // 直播课程

    public static final int LIVE_STATUS_UNSTART = 1; // 直播未开始
    public static final int LIVE_STATUS_IN      = 2; // 直播中
    public static final int LIVE_STATUS_END     = 3; // 直播已结束

    public String cate_id;
    public String course_id;
    public String title;
    /**
     * The default 0 matches none of the COURSE_TYPE constants, so an unset record answers false to
     * isLiveCourse and to the course_type test in isVideoCourse.
     */
    public int course_type = 0;
    public String course_tag[] = null;
    public String image_small = "";
    public String image_big = "";
    public String time = "";
    /**
     * isStudyComplete compares with exactly 100, so 99 counts as incomplete, and so does any value
     * above 100.
     */
    public int study_speed = 0;     // 进度
    public float uv_per;     // 排名百分比
    public int direct_type;     // 0-内开生 1-公开生
    public String livesource;
    /**
     * isLiveRecord compares only this field with LIVE_STATUS_END; live_activity_status is a
     * separate field with its own constants.
     */
    public int live_status;         // 直播状态 1=未开始 2=直播中 3=已结束
    public int time_utc;
    public String time_livestart_display;
    public long time_livestart;
    public long time_liveend;
    public String room_id;  // 聊天室id
    public String room_creator;
    public int participants_num;

    public int has_paper;
    public int paper_id;
    public int is_upper;
    public int pass;
    public int ppaper_status;
    public int course_point;
    /**
     * A non-empty value here is one of the three conditions isLiveRecord needs before a live
     * course is treated as a playable video.
     */
    public String record_url;
    public String is_download;
    public String is_outtime;
    public int is_ranking;
    public String img_share;
    public String heat_coefficient;
    public int live_activity_status; // 直播活动状态 1-直播未开始 2-直播中 3-直播结束
    public int is_show_announcement; // 是否有公告0:没有 1:有
    public int uv_num;

    /**
     * Example: course_type 3, live_status 3 and a non-empty record_url make isLiveRecord true, so
     * this returns true even though course_type is not 2.
     */
    public boolean isVideoCourse() {
        return course_type == COURSE_TYPE_VIDEO || isLiveRecord(); // 视频课程（包括直播回放）
    }

    public boolean hasPassExam() {
        return pass == 1;
    }

    public boolean hasChatRoom() {
        return !TextUtils.isEmpty(room_id);
    }

    public boolean isLiveCourse() {
        return course_type == COURSE_TYPE_LIVE;
    }

    /**
     * Only is_upper 0 gives true; 1 or any other value gives false.
     */
    public boolean isGetScoreAfterStudy() {
        return is_upper == 0;
    }

    /**
     * Both conditions must hold, so a live course with direct_type 0 is not public, and a
     * direct_type of 1 on a non-live course is not either.
     */
    public boolean isPulicLive() {
        return course_type == COURSE_TYPE_LIVE && direct_type == 1; // 公开生
    }

    public boolean isLiveRecord() {
        // TextUtils.isEmpty treats null and "" alike, so a finished live course with no recording
        // URL is not a record, and neither is one still in progress (status 2).
        return isLiveCourse() && live_status == LIVE_STATUS_END && !TextUtils.isEmpty(record_url);
    }

    //是否允许下载 服务器返回string类型
    public boolean isEnableDownload() {
        // With the constant on the left, a null is_download gives false rather than throwing;
        // strings such as " 1" or "01" also give false.
        return "1".equals(is_download);
    }

    public boolean isStudyComplete() {
        return study_speed == 100;
    }

    public boolean isOpenRanking() {
        return is_ranking == 1;
    }

    public static final int LIVE_ACTIVITY_STATUS_UNSTART = 1; // 未开始
    public static final int LIVE_ACTIVITY_STATUS_ING = 2; // 进行中
    public static final int LIVE_ACTIVITY_STATUS_END = 3; // 结束


    public static final int LIVE_SHOW_ANNOUNCEMENT = 1;
    public static final int LIVE_HIDE_ANNOUNCEMENT = 0;

    public CourseInfo() {

    }

    /**
     * Fills an existing instance from a Parcel and overwrites every field. It reads in the same
     * order as the Parcel constructor, so the two must be edited together with writeToParcel.
     */
    public void readFromParcel(Parcel in) {
        cate_id = in.readString();
        course_id = in.readString();
        title = in.readString();
        course_type = in.readInt();
        course_tag = in.createStringArray();
        image_small = in.readString();
        image_big = in.readString();
        time = in.readString();
        study_speed = in.readInt();
        uv_per = in.readFloat();
        direct_type = in.readInt();
        livesource = in.readString();
        live_status = in.readInt();
        time_utc = in.readInt();
        time_livestart_display = in.readString();
        time_livestart = in.readLong();
        time_liveend = in.readLong();
        room_id = in.readString();
        room_creator = in.readString();
        participants_num = in.readInt();
        has_paper = in.readInt();
        paper_id = in.readInt();
        is_upper = in.readInt();
        pass = in.readInt();
        ppaper_status = in.readInt();
        course_point = in.readInt();
        record_url = in.readString();
        is_download = in.readString();
        is_outtime = in.readString();
        is_ranking = in.readInt();
        img_share = in.readString();
        heat_coefficient = in.readString();
        live_activity_status = in.readInt();
        is_show_announcement = in.readInt();
        uv_num = in.readInt();
    }

    /**
     * Android uses this to rebuild instances. createFromParcel delegates to the protected Parcel
     * constructor, and newArray backs typed arrays of this class.
     */
    public static final Creator<CourseInfo> CREATOR = new Creator<CourseInfo>() {
        public CourseInfo createFromParcel(Parcel in) {
            return new CourseInfo(in);
        }

        public CourseInfo[] newArray(int size) {
            return new CourseInfo[size];
        }
    };

    /**
     * Each read must match writeToParcel in position and type, such as the float uv_per and the
     * long time_livestart. One mismatch shifts every later read onto the wrong bytes.
     */
    protected CourseInfo(Parcel in) {
        cate_id = in.readString();
        course_id = in.readString();
        title = in.readString();
        course_type = in.readInt();
        course_tag = in.createStringArray();
        image_small = in.readString();
        image_big = in.readString();
        time = in.readString();
        study_speed = in.readInt();
        uv_per = in.readFloat();
        direct_type = in.readInt();
        livesource = in.readString();
        live_status = in.readInt();
        time_utc = in.readInt();
        time_livestart_display = in.readString();
        time_livestart = in.readLong();
        time_liveend = in.readLong();
        room_id = in.readString();
        room_creator = in.readString();
        participants_num = in.readInt();
        has_paper = in.readInt();
        paper_id = in.readInt();
        is_upper = in.readInt();
        pass = in.readInt();
        ppaper_status = in.readInt();
        course_point = in.readInt();
        record_url = in.readString();
        is_download = in.readString();
        is_outtime = in.readString();
        is_ranking = in.readInt();
        img_share = in.readString();
        heat_coefficient = in.readString();
        live_activity_status = in.readInt();
        is_show_announcement = in.readInt();
        uv_num = in.readInt();
    }

    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cate_id);
        dest.writeString(course_id);
        dest.writeString(title);
        dest.writeInt(course_type);
        // Written with writeStringArray so that the readers can rebuild it with createStringArray.
        dest.writeStringArray(course_tag);
        dest.writeString(image_small);
        dest.writeString(image_big);
        dest.writeString(time);
        dest.writeInt(study_speed);
        dest.writeFloat(uv_per);
        dest.writeInt(direct_type);
        dest.writeString(livesource);
        dest.writeInt(live_status);
        dest.writeInt(time_utc);
        dest.writeString(time_livestart_display);
        dest.writeLong(time_livestart);
        dest.writeLong(time_liveend);
        dest.writeString(room_id);
        dest.writeString(room_creator);
        dest.writeInt(participants_num);
        dest.writeInt(has_paper);
        dest.writeInt(paper_id);
        dest.writeInt(is_upper);
        dest.writeInt(pass);
        dest.writeInt(ppaper_status);
        dest.writeInt(course_point);
        dest.writeString(record_url);
        dest.writeString(is_download);
        dest.writeString(is_outtime);
        dest.writeInt(is_ranking);
        dest.writeString(img_share);
        dest.writeString(heat_coefficient);
        dest.writeInt(live_activity_status);
        dest.writeInt(is_show_announcement);
        dest.writeInt(uv_num);
    }
}
