/*
 * Holds one course's data: type, images, study progress, live-broadcast timing and status, chat
 * room, exam, download and ranking flags. It is passed between Android components as a Parcelable.
 * Small predicates turn raw codes into yes/no answers; for example, isLiveRecord needs a live
 * course, an ended status and a non-empty record URL. The Parcel constructor and writeToParcel
 * must handle the fields in the same order and with the same types.
 */
package com.zenvarix.course.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class CourseInfo implements Parcelable {

    // 课程类型:1-常规课,2-视频课,3-直播课
    public static final int COURSE_TYPE_NORMAL = 1;
    public static final int COURSE_TYPE_VIDEO = 2;
    public static final int COURSE_TYPE_LIVE = 3;
    // 直播课程状态:1-未开始,2-直播中,3-结束
    public static final int LIVE_STATUS_UNSTART = 1;
    public static final int LIVE_STATUS_IN = 2;
    public static final int LIVE_STATUS_END = 3;
    // 直播活动状态:1，未开始，2直播中，3结束
    public static final int LIVE_ACTIVITY_STATUS_UNSTART = 1;
    public static final int LIVE_ACTIVITY_STATUS_ING = 2;
    public static final int LIVE_ACTIVITY_STATUS_END = 3;


    public int course_id;
    public String title;
    public int course_type;
    /**
     * Stays null unless it is set or read from a Parcel; writeStringArray and createStringArray
     * carry a null array through as null.
     */
    public String[] course_tag = null;// 对应课程的标签
    public String image_small = "";// 课程小图
    public String image_big = "";// 课程大图
    public String time = "";// 公开课课程时间
    public int study_speed;// 学习进度
    public float uv_per;// 听课进度
    public int direct_type;// 直播权限: 1:公开课，2.内部课
    public String livesource;// 直播源地址
    public int live_status;// 直播课程状态:1-未开始, 2-直播中,3-结束
    public int time_utc;
    public String time_livestart_display;// 展示直播开始时间
    public long time_livestart;// 直播开始时间
    public long time_liveend;// 直播结束时间
    public String room_id;// 聊天室id
    public String room_creator;// 聊天室创建者id
    public int participants_num;// 参与人数
    public int has_paper;
    public int paper_id;// 试卷id
    public int is_upper;
    public int pass;// 是否通过考试 0:未参加，1：通过考试， 2不通过考试
    public int ppaper_status;// 分享课程状态, 0:没有答题，1：进入排行榜，2：通过，3：没通过
    public int course_point;// 课程点数
    public String record_url; // 直播录像的播放地址
    public String is_download;// 是否开启下载，1：开启下载，0：禁用下载
    public String is_outtime;// 是否过期
    public int is_ranking;// 是否开启分享排名：0：未开启，1：开启
    public String img_share;// 排名分享图片
    public String heat_coefficient;// 热度
    public int live_activity_status; // 活动状态：活动状态:1，未开始，2直播中，3结束

    /**
     * Only is_upper 0 counts. A freshly constructed instance has is_upper 0, so it reports true
     * until the field is set.
     */
    public boolean isGetScoreAfterStudy() {
        return is_upper == 0;
    }

    /**
     * Only pass 1 counts as passed; 0 (not taken) and 2 (failed) both return false.
     */
    public boolean hasPassExam() {
        return pass == 1;
    }

    /**
     * Requires exactly 100, so a progress of 99, or any value above 100, returns false.
     */
    public boolean isStudyComplete() {
        return study_speed == 100;
    }

    public boolean isLiveCourse() {
        return course_type == COURSE_TYPE_LIVE;
    }

    /**
     * 公开课
     */
    public boolean isPulicLive() {
        // Needs both conditions: a live course with direct_type 2, or a video course with
        // direct_type 1, returns false.
        return course_type == CourseInfo.COURSE_TYPE_LIVE && direct_type == 1;
    }

    public boolean hasChatRoom() {
        // TextUtils.isEmpty treats both null and "" as empty, so an unset room id means no chat
        // room.
        return !TextUtils.isEmpty(room_id);
    }

    /**
     * 直播课程有录像
     */
    public boolean isLiveRecord() {
        // Example: a live course (type 3) with live_status 3 but record_url "" returns false;
        // setting any non-empty URL makes it true.
        return isLiveCourse() && live_status == LIVE_STATUS_END && !TextUtils.isEmpty(record_url);
    }

    /**
     * 是否开启下载
     */
    public boolean isEnableDownload() {
        // Calling equals on the literal means a null is_download returns false instead of
        // throwing.
        return "1".equals(is_download);
    }

    /**
     * 是否开启分享课程排名
     */
    public boolean isOpenRanking() {
        // Only 1 enables ranking; 0 and any other value return false.
        return is_ranking == 1;
    }

    /**
     * Leaves every int at 0, course_tag null and the image and time strings at "", so the
     * predicates give their zero-value answers.
     */
    public CourseInfo() {
    }


    /**
     * Reads each field in the exact order and type that writeToParcel writes it. Reading one int
     * where a long was written, or skipping a field, shifts every later value.
     */
    protected CourseInfo(Parcel in) {
        this.course_id = in.readInt();
        this.title = in.readString();
        this.course_type = in.readInt();
        this.course_tag = in.createStringArray();
        this.image_small = in.readString();
        this.image_big = in.readString();
        this.time = in.readString();
        this.study_speed = in.readInt();
        this.uv_per = in.readFloat();
        this.direct_type = in.readInt();
        this.livesource = in.readString();
        this.live_status = in.readInt();
        this.time_utc = in.readInt();
        this.time_livestart_display = in.readString();
        this.time_livestart = in.readLong();
        this.time_liveend = in.readLong();
        this.room_id = in.readString();
        this.room_creator = in.readString();
        this.participants_num = in.readInt();
        this.has_paper = in.readInt();
        this.paper_id = in.readInt();
        this.is_upper = in.readInt();
        this.pass = in.readInt();
        this.ppaper_status = in.readInt();
        this.course_point = in.readInt();
        this.record_url = in.readString();
        this.is_download = in.readString();
        this.is_outtime = in.readString();
        this.is_ranking = in.readInt();
        this.img_share = in.readString();
        this.heat_coefficient = in.readString();
        this.live_activity_status = in.readInt();
    }

    /**
     * Parcelable requires this static CREATOR to rebuild single instances and arrays from a
     * Parcel.
     */
    public static final Creator<CourseInfo> CREATOR = new Creator<CourseInfo>() {
        @Override
        public CourseInfo createFromParcel(Parcel source) {
            return new CourseInfo(source);
        }

        @Override
        public CourseInfo[] newArray(int size) {
            return new CourseInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here defines the Parcel layout that the Parcel constructor reads back;
        // new fields must be added to both methods at the same position.
        dest.writeInt(this.course_id);
        dest.writeString(this.title);
        dest.writeInt(this.course_type);
        dest.writeStringArray(this.course_tag);
        dest.writeString(this.image_small);
        dest.writeString(this.image_big);
        dest.writeString(this.time);
        dest.writeInt(this.study_speed);
        dest.writeFloat(this.uv_per);
        dest.writeInt(this.direct_type);
        dest.writeString(this.livesource);
        dest.writeInt(this.live_status);
        dest.writeInt(this.time_utc);
        dest.writeString(this.time_livestart_display);
        dest.writeLong(this.time_livestart);
        dest.writeLong(this.time_liveend);
        dest.writeString(this.room_id);
        dest.writeString(this.room_creator);
        dest.writeInt(this.participants_num);
        dest.writeInt(this.has_paper);
        dest.writeInt(this.paper_id);
        dest.writeInt(this.is_upper);
        dest.writeInt(this.pass);
        dest.writeInt(this.ppaper_status);
        dest.writeInt(this.course_point);
        dest.writeString(this.record_url);
        dest.writeString(this.is_download);
        dest.writeString(this.is_outtime);
        dest.writeInt(this.is_ranking);
        dest.writeString(this.img_share);
        dest.writeString(this.heat_coefficient);
        dest.writeInt(this.live_activity_status);
    }
}
