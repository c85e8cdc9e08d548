/*
 * Holds a page of comments plus rating figures and an optional icon array, parcelled in the order
 * writeToParcel uses. That order differs from the field declarations: accurate comes before count.
 */
package com.zenvarix.course.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 用户评论
 */
public class CommentList implements Parcelable {
    public ArrayList<CommentItem> comment;
    public int total;
    public float avg;
    public int count;
    public float accurate;
    public int appraiser_count;
    public String[] top_icon;
    @Override
    public int describeContents() {
        return 0;
    }



    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.comment);
        dest.writeInt(this.total);
        dest.writeFloat(this.avg);
        dest.writeFloat(this.accurate);
        dest.writeInt(this.count);
        dest.writeInt(this.appraiser_count);
        // The icon array gets its own length prefix, -1 for null, so the reader knows whether to
        // allocate; for {"a","b"} it writes 2 and then the array, and the reader allocates two
        // slots that readStringArray then fills.
        if (this.top_icon == null) {
            dest.writeInt(-1);
        } else {
            dest.writeInt(this.top_icon.length);
            dest.writeStringArray(this.top_icon);
        }
    }

    public CommentList() {
    }

    public CommentList(Parcel in) {
        this.comment = in.createTypedArrayList(CommentItem.CREATOR);
        this.total = in.readInt();
        this.avg = in.readFloat();
        this.accurate = in.readFloat();
        this.count = in.readInt();
        this.appraiser_count = in.readInt();
        int topIconLen = in.readInt();
        // A negative prefix leaves top_icon null, matching a null array on the writing side.
        if (topIconLen >= 0) {
            this.top_icon = new String[topIconLen];
            in.readStringArray(this.top_icon);
        }
    }

    public static final Parcelable.Creator<CommentList> CREATOR = new Parcelable.Creator<CommentList>() {
        @Override
        public CommentList createFromParcel(Parcel source) {
            return new CommentList(source);
        }

        @Override
        public CommentList[] newArray(int size) {
            return new CommentList[size];
        }
    };

}
