/*
 * Carries one user comment with score, text, time, picture, id, an optional reply and tag strings,
 * parcelled by writing and reading the eight fields in one matching order.
 */
package com.zenvarix.course.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CommentItem implements Parcelable {
    /**
     * The empty-string default only covers instances built with the no-argument constructor; the
     * Parcel constructor overwrites it, so a null written by the sender arrives as null.
     */
    public String user_name = "";
    public int score;
    public String content;
    public String create_time;
    public String user_pic;
    public int id;
    public ReplyContent to_content;
    public List<String> commentTags;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.user_name);
        dest.writeInt(this.score);
        dest.writeString(this.content);
        dest.writeString(this.create_time);
        dest.writeString(this.user_pic);
        dest.writeInt(this.id);
        // to_content is written with its class name so that readParcelable can rebuild it through
        // ReplyContent's class loader; commentTags uses the string-list pair, which keeps a null
        // list null.
        dest.writeParcelable(this.to_content, flags);
        dest.writeStringList(this.commentTags);
    }

    public CommentItem() {
    }

    protected CommentItem(Parcel in) {
        this.user_name = in.readString();
        this.score = in.readInt();
        this.content = in.readString();
        this.create_time = in.readString();
        this.user_pic = in.readString();
        this.id = in.readInt();
        this.to_content = in.readParcelable(ReplyContent.class.getClassLoader());
        this.commentTags = in.createStringArrayList();
    }

    public static final Parcelable.Creator<CommentItem> CREATOR = new Parcelable.Creator<CommentItem>() {
        @Override
        public CommentItem createFromParcel(Parcel source) {
            return new CommentItem(source);
        }

        @Override
        public CommentItem[] newArray(int size) {
            return new CommentItem[size];
        }
    };
}
