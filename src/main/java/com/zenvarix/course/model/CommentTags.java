/*
 * Wraps a list of comment tags, each a number and a name, and parcels the list with writeList and
 * readList; ListBean parcels its two fields in the order number, then name.
 */
package com.zenvarix.course.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class CommentTags implements Parcelable {

    public List<ListBean> list;

    public CommentTags() {
    }

    protected CommentTags(Parcel in) {
        list = new ArrayList<>();
        // readList appends into the list created just above, so a rebuilt CommentTags always has a
        // non-null list. ListBean's class loader is passed so that each element written by
        // writeList can be rebuilt through its CREATOR.
        in.readList(list, ListBean.class.getClassLoader());
    }

    public static final Creator<CommentTags> CREATOR = new Creator<CommentTags>() {
        @Override
        public CommentTags createFromParcel(Parcel in) {
            return new CommentTags(in);
        }

        @Override
        public CommentTags[] newArray(int size) {
            return new CommentTags[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList records each element with a type marker, so a ListBean element is written as a
        // Parcelable together with its class name.
        dest.writeList(list);
    }

    public static class ListBean implements Parcelable {

        public int tagNo;
        public String tagName;

        public ListBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.tagNo);
            dest.writeString(this.tagName);
        }

        protected ListBean(Parcel in) {
            this.tagNo = in.readInt();
            this.tagName = in.readString();
        }

        public static final Parcelable.Creator<ListBean> CREATOR = new Parcelable.Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel source) {
                return new ListBean(source);
            }

            @Override
            public ListBean[] newArray(int size) {
                return new ListBean[size];
            }
        };
    }
}
