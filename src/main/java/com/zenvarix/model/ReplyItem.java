/*
 * Holds one reply: a numeric id, the poster's picture and name, a creation time, the reply text,
 * to_content, and a course title and id. writeToParcel writes the id as an int and then the seven
 * strings, and the Parcel constructor reads them in the same order; CREATOR is how other classes,
 * such as ReplyList, rebuild it.
 */
package com.zenvarix.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ReplyItem implements Parcelable {

    public int id;
    public String user_pic;
    public String user_name;
    public String create_time;
    public String content;
    public String to_content;
    public String course_title;
    public String course_id;

    public ReplyItem(){

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.user_pic);
        dest.writeString(this.user_name);
        dest.writeString(this.create_time);
        dest.writeString(this.content);
        dest.writeString(this.to_content);
        dest.writeString(this.course_title);
        dest.writeString(this.course_id);
    }

    /**
     * Any change in order or type here must match writeToParcel, because a Parcel stores no field
     * names and a mismatch shifts every later value.
     */
    protected ReplyItem(Parcel in) {
        this.id = in.readInt();
        this.user_pic = in.readString();
        this.user_name = in.readString();
        this.create_time = in.readString();
        this.content = in.readString();
        this.to_content = in.readString();
        this.course_title = in.readString();
        this.course_id = in.readString();
    }

    public static final Creator<ReplyItem> CREATOR = new Creator<ReplyItem>() {
        @Override
        public ReplyItem createFromParcel(Parcel source) {
            return new ReplyItem(source);
        }

        @Override
        public ReplyItem[] newArray(int size) {
            return new ReplyItem[size];
        }
    };
}
