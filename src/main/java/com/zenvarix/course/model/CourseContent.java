/*
 * Describes a course's courseware (its kind, a PDF link and page count, and a list of attachments)
 * and carries it across an Android Parcel. writeToParcel and the Parcel constructor use the same
 * four-field order, so they must change together.
 */
package com.zenvarix.course.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class CourseContent implements Parcelable {
    public int content_type = 0; // 课件类型:1文章，2文档
    public String pdf_url = ""; // pdf链接
    public int pdf_pagecount = 0; // pdf页数
    public ArrayList<CourseAttachInfo> attach; // 附件


    public CourseContent() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.content_type);
        dest.writeString(this.pdf_url);
        dest.writeInt(this.pdf_pagecount);
        // writeTypedList stores no class names, so elements come back through
        // CourseAttachInfo.CREATOR. A null list is written as length -1, and createTypedArrayList
        // returns null for it.
        dest.writeTypedList(this.attach);
    }

    protected CourseContent(Parcel in) {
        this.content_type = in.readInt();
        this.pdf_url = in.readString();
        this.pdf_pagecount = in.readInt();
        this.attach = in.createTypedArrayList(CourseAttachInfo.CREATOR);
    }

    public static final Parcelable.Creator<CourseContent> CREATOR = new Parcelable.Creator<CourseContent>() {
        @Override
        public CourseContent createFromParcel(Parcel source) {
            return new CourseContent(source);
        }

        @Override
        public CourseContent[] newArray(int size) {
            return new CourseContent[size];
        }
    };
}
