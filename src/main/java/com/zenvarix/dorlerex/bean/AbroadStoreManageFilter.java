/*
 * Carries two filter option lists, creators and customer channels, through an Android Parcel. Each
 * list holds a nested Parcelable type made of two strings. The outer class writes the lists with
 * writeTypedList, which stores elements without a type tag, so reading has to name the matching
 * CREATOR for each list. The outer and nested layouts must stay aligned between writeToParcel, the
 * Parcel constructors and readFromParcel, or a read will pick up the wrong fields.
 */
package com.zenvarix.dorlerex.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AbroadStoreManageFilter implements Parcelable {
    public List<AbroadStoreManageCreatorInfo> creatorList;
    public List<AbroadStoreManageChannelInfo> customerChannelList;

    /**
     * Creator entry with a username and a nickname, parcelled in that order.
     */
    public static class AbroadStoreManageCreatorInfo implements Parcelable {
        public String creatorUsername;
        public String creatorNickname;

        /**
         * Refills this instance in the order writeToParcel writes: username, then nickname.
         */
        public void readFromParcel(Parcel source) {
            this.creatorUsername = source.readString();
            this.creatorNickname = source.readString();
        }

        public AbroadStoreManageCreatorInfo() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.creatorUsername);
            dest.writeString(this.creatorNickname);
        }

        protected AbroadStoreManageCreatorInfo(Parcel in) {
            this.creatorUsername = in.readString();
            this.creatorNickname = in.readString();
        }

        public static final Creator<AbroadStoreManageCreatorInfo> CREATOR = new Creator<AbroadStoreManageCreatorInfo>() {
            @Override
            public AbroadStoreManageCreatorInfo createFromParcel(Parcel source) {
                return new AbroadStoreManageCreatorInfo(source);
            }

            @Override
            public AbroadStoreManageCreatorInfo[] newArray(int size) {
                return new AbroadStoreManageCreatorInfo[size];
            }
        };
    }

    /**
     * Channel entry pairing a display name with a channel value, parcelled with the name first.
     */
    public static class AbroadStoreManageChannelInfo implements Parcelable {
        public String customerChannelName;
        public String customerChannel;

        /**
         * Reads the name and then the channel, matching writeToParcel.
         */
        public void readFromParcel(Parcel source) {
            this.customerChannelName = source.readString();
            this.customerChannel = source.readString();
        }

        public AbroadStoreManageChannelInfo() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.customerChannelName);
            dest.writeString(this.customerChannel);
        }

        protected AbroadStoreManageChannelInfo(Parcel in) {
            this.customerChannelName = in.readString();
            this.customerChannel = in.readString();
        }

        public static final Creator<AbroadStoreManageChannelInfo> CREATOR = new Creator<AbroadStoreManageChannelInfo>() {
            @Override
            public AbroadStoreManageChannelInfo createFromParcel(Parcel source) {
                return new AbroadStoreManageChannelInfo(source);
            }

            @Override
            public AbroadStoreManageChannelInfo[] newArray(int size) {
                return new AbroadStoreManageChannelInfo[size];
            }
        };
    }

    /**
     * Replaces both lists with new ones built from the parcel; creatorList must be read first
     * because writeToParcel writes it first.
     */
    public void readFromParcel(Parcel source) {
        this.creatorList = source.createTypedArrayList(AbroadStoreManageCreatorInfo.CREATOR);
        this.customerChannelList = source.createTypedArrayList(AbroadStoreManageChannelInfo.CREATOR);
    }

    public AbroadStoreManageFilter() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Elements go in untagged, so the reader needs the matching CREATOR. Both nested types are
        // two strings, so swapping these two lines would not fail; it would silently put channel
        // data into creator entries.
        dest.writeTypedList(this.creatorList);
        dest.writeTypedList(this.customerChannelList);
    }

    /**
     * Reads in the same order as readFromParcel; the CREATOR below builds instances through this
     * constructor.
     */
    protected AbroadStoreManageFilter(Parcel in) {
        this.creatorList = in.createTypedArrayList(AbroadStoreManageCreatorInfo.CREATOR);
        this.customerChannelList = in.createTypedArrayList(AbroadStoreManageChannelInfo.CREATOR);
    }

    public static final Creator<AbroadStoreManageFilter> CREATOR = new Creator<AbroadStoreManageFilter>() {
        @Override
        public AbroadStoreManageFilter createFromParcel(Parcel source) {
            return new AbroadStoreManageFilter(source);
        }

        @Override
        public AbroadStoreManageFilter[] newArray(int size) {
            return new AbroadStoreManageFilter[size];
        }
    };
}
