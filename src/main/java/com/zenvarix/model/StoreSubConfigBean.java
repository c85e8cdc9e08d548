/*
 * Carries two lists of TitleBean entries, left and right, and flattens them through a Parcel; each
 * entry holds four strings. The outer bean writes left then right with writeTypedList and reads
 * them back in that order through TitleBean.CREATOR, so each nested TitleBean is written and
 * rebuilt by its own parcel methods. Either list may be null: writeTypedList records the null, and
 * createTypedArrayList gives null back.
 */
package com.zenvarix.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class StoreSubConfigBean implements Parcelable {
    public List<TitleBean> left;
    public List<TitleBean> right;

    public static class TitleBean implements Parcelable{


        public String icon;
        public String func;
        public String name;
        public String stats_id;
        public TitleBean(){

        }
        /**
         * Reads icon, func, name, stats_id in exactly the order writeToParcel writes them. All
         * four are strings, so swapping any two would silently put values in the wrong fields.
         */
        protected TitleBean(Parcel in) {
            icon = in.readString();
            func = in.readString();
            name = in.readString();
            stats_id = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(icon);
            dest.writeString(func);
            dest.writeString(name);
            dest.writeString(stats_id);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<TitleBean> CREATOR = new Creator<TitleBean>() {
            @Override
            public TitleBean createFromParcel(Parcel in) {
                return new TitleBean(in);
            }

            @Override
            public TitleBean[] newArray(int size) {
                return new TitleBean[size];
            }
        };
    }

    public StoreSubConfigBean(){

    }
    /**
     * left must be read before right to match writeToParcel; both use the same CREATOR, so a
     * mismatch would not fail, it would just swap the two sides.
     */
    protected StoreSubConfigBean(Parcel in) {
        left = in.createTypedArrayList(TitleBean.CREATOR);
        right = in.createTypedArrayList(TitleBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(left);
        dest.writeTypedList(right);
    }

    public static final Creator<StoreSubConfigBean> CREATOR = new Creator<StoreSubConfigBean>() {
        @Override
        public StoreSubConfigBean createFromParcel(Parcel in) {
            return new StoreSubConfigBean(in);
        }

        @Override
        public StoreSubConfigBean[] newArray(int size) {
            return new StoreSubConfigBean[size];
        }
    };
}
