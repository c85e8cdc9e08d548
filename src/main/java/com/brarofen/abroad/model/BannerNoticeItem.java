/*
 * Holds one store notice entry with text, image, link and a time value, parcelled as three strings
 * and a long.
 */
package com.brarofen.abroad.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 门店公告的item
 */
public class BannerNoticeItem implements Parcelable {
    public String content;
    public String img;
    public String link;
    public long time;

    public BannerNoticeItem() {
    }

    public void writeToParcel(Parcel p, int flags) {
        p.writeString(content);
        p.writeString(img);
        p.writeString(link);
        // time is a long, so it must be written with writeLong and read with readLong at the same
        // position; an int call on either side would read the wrong number of bytes and shift
        // every later field.
        p.writeLong(time);
    }

    protected BannerNoticeItem(Parcel p) {
        content = p.readString();
        img = p.readString();
        link = p.readString();
        time = p.readLong();
    }

    public int describeContents() {
        return 0;
    }

    public final static Creator<BannerNoticeItem> CREATOR = new Creator<BannerNoticeItem>() {
        public BannerNoticeItem createFromParcel(Parcel p) {
            return new BannerNoticeItem(p);
        }

        public BannerNoticeItem[] newArray(int size) {
            return new BannerNoticeItem[size];
        }
    };
}
