/*
 * Holds a list of tags, each a number-and-name pair in the nested TagBean, and moves them through
 * a Parcel. The outer writeToParcel uses writeTypedList, which calls each TagBean's writeToParcel,
 * and the outer reader rebuilds the list through TagBean.CREATOR, so both classes must keep their
 * read and write orders matched.
 */
package com.zenvarix.app.workreport.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class TagListBean implements Parcelable {

    /**
     * Starts as an empty list so a new instance can be iterated at once. A null list written to a
     * Parcel reads back as null and replaces this default.
     */
    public ArrayList<TagBean> list = new ArrayList<>();

    public static class TagBean implements Parcelable {
        /**
         * These default to empty strings only when the no-arg constructor is used. Parcel reads
         * return whatever was written, null included.
         */
        public String tagNo = "";
        public String tagName = "";

        public TagBean() {

        }

        /**
         * Repeats the Parcel constructor's reads on an existing TagBean, tagNo first and then
         * tagName.
         */
        public void readFromParcel(Parcel source) {
            this.tagNo = source.readString();
            this.tagName = source.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.tagNo);
            dest.writeString(this.tagName);
        }

        protected TagBean(Parcel in) {
            this.tagNo = in.readString();
            this.tagName = in.readString();
        }

        public static final Parcelable.Creator<TagBean> CREATOR = new Parcelable.Creator<TagBean>() {
            @Override
            public TagBean createFromParcel(Parcel source) {
                return new TagBean(source);
            }

            @Override
            public TagBean[] newArray(int size) {
                return new TagBean[size];
            }
        };
    }

    public TagListBean() {

    }

    protected TagListBean(Parcel in) {
        this.list = in.createTypedArrayList(TagBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void readFromParcel(Parcel source) {
        this.list = source.createTypedArrayList(TagBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.list);
    }

    public static final Parcelable.Creator<TagListBean> CREATOR = new Parcelable.Creator<TagListBean>() {
        @Override
        public TagListBean createFromParcel(Parcel source) {
            return new TagListBean(source);
        }

        @Override
        public TagListBean[] newArray(int size) {
            return new TagListBean[size];
        }
    };
}
