/*
 * Holds everything for one course's detail (the course record, favourite and study state, text and
 * courseware, attachments, sharing settings, a recommended course and a comment list) and moves it
 * through an Android Parcel. writeToParcel writes twenty values in a fixed order, and the Parcel
 * constructor and readFromParcel read them back in that order. A field added to one method must
 * therefore be added to all three at the same position. isShared and isExceedLimit turn two int
 * flags into booleans, and NewAttach splits attachments into image and other lists.
 */
package com.zenvarix.course.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenvarix.model.CourseInfo;

import java.util.ArrayList;

public class CourseDetail implements Parcelable {
    public static final int CONTENT_TYPE_WEB = 1;
    public static final int CONTENT_TYPE_PDF = 2;
    public static final int CONTENT_TYPE_WEB_THIRD_NET = 3;

    public static final int IS_MY_COURSE = 1;
    public static final int NOT_MY_COURSE = 0;

    public static final int SHARE_ALLOW = 1;      //允许分享
    public static final int SHARE_FORBID = 0;     //禁止分享

    // 微信分享
    public static final int WECHAT_SHARED_YES = 1; // 开启状态
    // 是否给评分
    public static final int GIVE_SCORE_YES = 1; // 已评分

    /*---------------------------课程详情部分--------------------------*/
    public CourseInfo course;                   //课程信息
    public int fav;                             //是否收藏
    public int regu_time;                       //课程时间
    public int content_type;                    //课程类型：1文章，2文档
    public String brief;                        // 简介
    public String content;            //内容
    public String courseware;           //pdf文件
    public String courseware_name; //pdf文件名称
    /**
     * Written with writeParcelable, which records the class name, so a null value round-trips as
     * null.
     */
    public NewAttach new_attach; //新附件
    public int study_time;                      //学习时间
    public int self_status;                     //自己的课程状态
    public int self_score;                      //自己的课程分数
    public int point;                      //课程分数
    public int vx_show;                     //微信分享开关(1开0关)
    public String vx_url;                     //微信分享链接
    public int sharing_state;                     //是否是专属课分享:0不是,1是
    public String sharing_point;                     //课程分享积分
    /**
     * Second CourseInfo, written and read with the same writeParcelable and readParcelable pair as
     * course.
     */
    public CourseInfo recommended;
    public CommentList dictionary;

    /**
     * Shares its name with the isExceedLimit() method below; Java keeps fields and methods apart,
     * so both coexist.
     */
    public int isExceedLimit;               //学习情况，1有超出限制的，其他没有

    public CourseDetail() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.course, flags);
        dest.writeInt(this.fav);
        dest.writeInt(this.regu_time);
        dest.writeInt(this.content_type);
        dest.writeString(this.brief);
        dest.writeString(this.content);
        dest.writeString(this.courseware);
        dest.writeString(this.courseware_name);
        dest.writeParcelable(this.new_attach, flags);
        dest.writeInt(this.study_time);
        dest.writeInt(this.self_status);
        dest.writeInt(this.self_score);
        dest.writeInt(this.point);
        dest.writeInt(this.vx_show);
        dest.writeString(this.vx_url);
        dest.writeInt(this.sharing_state);
        dest.writeString(this.sharing_point);
        dest.writeParcelable(this.recommended, flags);
        dest.writeParcelable(this.dictionary, flags);
        dest.writeInt(this.isExceedLimit);
    }

    /**
     * Overwrites every field of an existing instance in the same order as the Parcel constructor.
     */
    public void readFromParcel(Parcel source) {
        this.course = source.readParcelable(CourseInfo.class.getClassLoader());
        this.fav = source.readInt();
        this.regu_time = source.readInt();
        this.content_type = source.readInt();
        this.brief = source.readString();
        this.content = source.readString();
        this.courseware = source.readString();
        this.courseware_name = source.readString();
        this.new_attach = source.readParcelable(NewAttach.class.getClassLoader());
        this.study_time = source.readInt();
        this.self_status = source.readInt();
        this.self_score = source.readInt();
        this.point = source.readInt();
        this.vx_show = source.readInt();
        this.vx_url = source.readString();
        this.sharing_state = source.readInt();
        this.sharing_point = source.readString();
        this.recommended= source.readParcelable(CourseInfo.class.getClassLoader());
        this.dictionary= source.readParcelable(CommentList.class.getClassLoader());
        this.isExceedLimit = source.readInt();
    }

    /**
     * Used by CREATOR; its twenty reads must stay aligned with writeToParcel.
     */
    protected CourseDetail(Parcel in) {
        this.course = in.readParcelable(CourseInfo.class.getClassLoader());
        this.fav = in.readInt();
        this.regu_time = in.readInt();
        this.content_type = in.readInt();
        this.brief = in.readString();
        this.content = in.readString();
        this.courseware = in.readString();
        this.courseware_name = in.readString();
        this.new_attach = in.readParcelable(NewAttach.class.getClassLoader());
        this.study_time = in.readInt();
        this.self_status = in.readInt();
        this.self_score = in.readInt();
        this.point = in.readInt();
        this.vx_show = in.readInt();
        this.vx_url = in.readString();
        this.sharing_state = in.readInt();
        this.sharing_point = in.readString();
        this.recommended= in.readParcelable(CourseInfo.class.getClassLoader());
        this.dictionary= in.readParcelable(CommentList.class.getClassLoader());
        this.isExceedLimit = in.readInt();
    }

    public static final Creator<CourseDetail> CREATOR = new Creator<CourseDetail>() {
        @Override
        public CourseDetail createFromParcel(Parcel source) {
            return new CourseDetail(source);
        }

        @Override
        public CourseDetail[] newArray(int size) {
            return new CourseDetail[size];
        }
    };

    /**
     * True only when sharing_state is exactly 1; 0, 2 or any other value gives false.
     */
    public boolean isShared() {
        return sharing_state == 1;
    }

    /**
     * Compares against 1 only: a stored 1 gives true, while 0 or -1 gives false.
     */
    public boolean isExceedLimit() {
        return isExceedLimit == 1;
    }

    /**
     * Two typed attachment lists. Each is written with writeTypedList and rebuilt with
     * CourseAttachInfo.CREATOR, so a null list stays null, and image_attach must stay ahead of
     * other_attach in both methods.
     */
    public static class NewAttach implements Parcelable{
        public ArrayList<CourseAttachInfo> image_attach; // 图片附件
        public ArrayList<CourseAttachInfo> other_attach; // 其他附件

        public NewAttach() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(this.image_attach);
            dest.writeTypedList(this.other_attach);
        }

        protected NewAttach(Parcel in) {
            this.image_attach = in.createTypedArrayList(CourseAttachInfo.CREATOR);
            this.other_attach = in.createTypedArrayList(CourseAttachInfo.CREATOR);
        }

        public static final Creator<NewAttach> CREATOR = new Creator<NewAttach>() {
            @Override
            public NewAttach createFromParcel(Parcel source) {
                return new NewAttach(source);
            }

            @Override
            public NewAttach[] newArray(int size) {
                return new NewAttach[size];
            }
        };
    }
}
