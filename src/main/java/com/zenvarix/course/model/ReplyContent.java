/*
 * Carries one reply with an author name, text, a creation time and a list of tag strings, passed
 * between components as a Parcelable.
 */
package com.zenvarix.course.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ReplyContent implements Parcelable {
    /**
     * The empty default applies only to objects built with the no-arg constructor; after
     * unparcelling, user_name holds whatever was written, which can be null.
     */
    public String user_name = "";
    public String content;
    public String create_time;

    public List<String> commentTags;

    public ReplyContent() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.user_name);
        dest.writeString(this.content);
        dest.writeString(this.create_time);
        // A list of plain strings uses writeStringList and is read back by createStringArrayList
        // as a new ArrayList; a null list comes back null.
        dest.writeStringList(this.commentTags);
    }

    protected ReplyContent(Parcel in) {
        this.user_name = in.readString();
        this.content = in.readString();
        this.create_time = in.readString();
        this.commentTags = in.createStringArrayList();
    }

    public static final Creator<ReplyContent> CREATOR = new Creator<ReplyContent>() {
        @Override
        public ReplyContent createFromParcel(Parcel source) {
            return new ReplyContent(source);
        }

        @Override
        public ReplyContent[] newArray(int size) {
            return new ReplyContent[size];
        }
    };
}
