/*
 * Holds one notice with an id, title, link, image, body, jump type, read flag and two time fields.
 * All nine are parceled in declaration order.
 */
package com.brarofen.abroad.model;

import android.os.Parcel;
import android.os.Parcelable;

public class NoticeItem implements Parcelable {

    public String message_id;
    public String title; //标题
    public String url; //链接地址
    public String img; //通知图片
    public String content; //通知详情
    public String type; //跳转类型
    /**
     * create_time is the only non-string field and is written with writeLong. It must stay seventh
     * in both writeToParcel and the Parcel constructor, or every later field would be misread.
     */
    public long create_time; //创建时间
    /**
     * is_read is a String, not a boolean, so the class keeps whatever text the data carries.
     */
    public String is_read; //是否已读
    public String time;


    public NoticeItem() {

    }

    protected NoticeItem(Parcel in) {
        this.message_id = in.readString();
        this.title = in.readString();
        this.url = in.readString();
        this.img = in.readString();
        this.content = in.readString();
        this.type = in.readString();
        this.create_time = in.readLong();
        this.is_read = in.readString();
        this.time = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.message_id);
        parcel.writeString(this.title);
        parcel.writeString(this.url);
        parcel.writeString(this.img);
        parcel.writeString(this.content);
        parcel.writeString(this.type);
        parcel.writeLong(this.create_time);
        parcel.writeString(this.is_read);
        parcel.writeString(this.time);
    }

    public static final Creator<NoticeItem> CREATOR = new Creator<NoticeItem>() {
        @Override
        public NoticeItem createFromParcel(Parcel in) {
            return new NoticeItem(in);
        }

        @Override
        public NoticeItem[] newArray(int size) {
            return new NoticeItem[size];
        }
    };
}
