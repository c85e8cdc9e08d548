/*
 * Parcelable configuration for a store's footer: a version number plus a list of FooterBean tabs.
 * Each footer carries normal and selected images, a tag name and URL, a stats id, sort and tip
 * flag, and three TitleBean lists named middle, right and left. All lists go through writeList and
 * readList, which tag each element with its class, and each reading constructor first creates an
 * empty ArrayList for readList to fill. Writers and readers must keep the same field order at all
 * three levels.
 */
package com.zenvarix.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class StoreNativeConfigBean implements Parcelable {

    public int version;
    public List<FooterBean> footer;

    /**
     * One footer tab, distinguished from TitleBean by its selected-state image URLs and its three
     * nested title lists.
     */
    public static class FooterBean implements Parcelable {
        public String image_url;
        public String small_image_url;
        public String selected_image_url;
        public String selected_small_image_url;
        public String tag_name;
        public String tag_url;
        public String stats_id;
        public String sort;
        public String is_tip;
        /**
         * Three separate TitleBean lists, serialised in the order middle, right, left rather than
         * declaration order.
         */
        public List<TitleBean> middle;
        public List<TitleBean> right;
        public List<TitleBean> left;

        /**
         * Entry inside a footer's middle, right or left list; same string fields as FooterBean
         * except the selected images, written and read in declaration order.
         */
        public static class TitleBean implements Parcelable {
            public String image_url;
            public String small_image_url;
            public String tag_name;
            public String tag_url;
            public String stats_id;
            public String sort;
            public String is_tip;

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.image_url);
                dest.writeString(this.small_image_url);
                dest.writeString(this.tag_name);
                dest.writeString(this.tag_url);
                dest.writeString(this.stats_id);
                dest.writeString(this.sort);
                dest.writeString(this.is_tip);
            }

            public TitleBean() {
            }

            protected TitleBean(Parcel in) {
                this.image_url = in.readString();
                this.small_image_url = in.readString();
                this.tag_name = in.readString();
                this.tag_url = in.readString();
                this.stats_id = in.readString();
                this.sort = in.readString();
                this.is_tip = in.readString();
            }

            public static final Creator<TitleBean> CREATOR = new Creator<TitleBean>() {
                @Override
                public TitleBean createFromParcel(Parcel source) {
                    return new TitleBean(source);
                }

                @Override
                public TitleBean[] newArray(int size) {
                    return new TitleBean[size];
                }
            };
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.image_url);
            dest.writeString(this.small_image_url);
            dest.writeString(this.selected_image_url);
            dest.writeString(this.selected_small_image_url);
            dest.writeString(this.tag_name);
            dest.writeString(this.tag_url);
            dest.writeString(this.stats_id);
            dest.writeString(this.sort);
            dest.writeString(this.is_tip);
            // writeList stores each element with its class name, so readList needs a class loader
            // able to load TitleBean; a null list is written as a negative count and the reader
            // then leaves its fresh list empty.
            dest.writeList(this.middle);
            dest.writeList(this.right);
            dest.writeList(this.left);
        }

        public FooterBean() {
        }

        protected FooterBean(Parcel in) {
            this.image_url = in.readString();
            this.small_image_url = in.readString();
            this.selected_image_url = in.readString();
            this.selected_small_image_url = in.readString();
            this.tag_name = in.readString();
            this.tag_url = in.readString();
            this.stats_id = in.readString();
            this.sort = in.readString();
            this.is_tip = in.readString();
            // The list must exist before readList, which only appends; a null list on the writing
            // side therefore arrives as an empty list, not null.
            this.middle = new ArrayList<>();
            in.readList(this.middle, TitleBean.class.getClassLoader());
            this.right = new ArrayList<>();
            in.readList(this.right, TitleBean.class.getClassLoader());
            this.left = new ArrayList<>();
            in.readList(this.left, TitleBean.class.getClassLoader());
        }

        public static final Creator<FooterBean> CREATOR = new Creator<FooterBean>() {
            @Override
            public FooterBean createFromParcel(Parcel source) {
                return new FooterBean(source);
            }

            @Override
            public FooterBean[] newArray(int size) {
                return new FooterBean[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // version goes first and footer second, matching the reading constructor.
        dest.writeInt(this.version);
        dest.writeList(this.footer);
    }

    public StoreNativeConfigBean() {
    }

    /**
     * footer is created empty before readList appends the FooterBean entries, found through
     * FooterBean's class loader.
     */
    protected StoreNativeConfigBean(Parcel in) {
        this.version = in.readInt();
        this.footer = new ArrayList<>();
        in.readList(this.footer, FooterBean.class.getClassLoader());
    }

    public static final Creator<StoreNativeConfigBean> CREATOR = new Creator<StoreNativeConfigBean>() {
        @Override
        public StoreNativeConfigBean createFromParcel(Parcel source) {
            return new StoreNativeConfigBean(source);
        }

        @Override
        public StoreNativeConfigBean[] newArray(int size) {
            return new StoreNativeConfigBean[size];
        }
    };
}
