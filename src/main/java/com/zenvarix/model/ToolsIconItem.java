/*
 * Describes one tool icon entry by title, image, link, type code, appendix and Android jump
 * address, and parcels those six values in declaration order. The nested EventLog carries only a
 * position and parcels it as a single int. The default constructor sets title, img and link to
 * empty strings and type to 0 but leaves appendix and androidJumpUrl null. writeString and
 * readString carry null through, so those two can arrive null after unparceling.
 */
package com.zenvarix.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ToolsIconItem implements Parcelable {

    public String title;
    public String img;
    public String link;
    public int type;
    public String appendix;
    public String androidJumpUrl;

    public static class EventLog implements Parcelable {
        public int position;

        /**
         * position starts at 0.
         */
        public EventLog() {
            this.position = 0;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.position);
        }

        protected EventLog(Parcel in) {
            this.position = in.readInt();
        }

        public static final Creator<EventLog> CREATOR = new Creator<EventLog>() {
            @Override
            public EventLog createFromParcel(Parcel source) {
                return new EventLog(source);
            }

            @Override
            public EventLog[] newArray(int size) {
                return new EventLog[size];
            }
        };
    }

    public ToolsIconItem() {
        type = 0;
        title = "";
        img = "";
        link = "";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.img);
        dest.writeString(this.link);
        dest.writeInt(this.type);
        dest.writeString(this.appendix);
        dest.writeString(this.androidJumpUrl);
    }

    /**
     * Reads in the write order. Swapping two adjacent string reads would silently exchange their
     * values, because both are strings, while misplacing the type read would misread every later
     * field.
     */
    protected ToolsIconItem(Parcel in) {
        this.title = in.readString();
        this.img = in.readString();
        this.link = in.readString();
        this.type = in.readInt();
        this.appendix = in.readString();
        this.androidJumpUrl = in.readString();
    }

    public static final Creator<ToolsIconItem> CREATOR = new Creator<ToolsIconItem>() {
        @Override
        public ToolsIconItem createFromParcel(Parcel source) {
            return new ToolsIconItem(source);
        }

        @Override
        public ToolsIconItem[] newArray(int size) {
            return new ToolsIconItem[size];
        }
    };
}
