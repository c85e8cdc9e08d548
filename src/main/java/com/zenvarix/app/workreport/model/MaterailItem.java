/*
 * Holds one labelled value (internal name, shown title, value and an optional suffix) and formats
 * it as title:value for display. It is parcelable in name, title, value, postfix order.
 */
package com.zenvarix.app.workreport.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MaterailItem implements Parcelable {

    public String name;
    public String title;
    public String value;
    public String postfix; // 辅助属性，可以为null.

    /**
     * Refills an existing instance from a Parcel in the order writeToParcel uses, so a reused
     * object can be updated without building a new one.
     */
    public void readFromParcel(Parcel source) {
        name = source.readString();
        title = source.readString();
        value = source.readString();
        postfix = source.readString();
    }

    @Override
    public String toString() {
        // With postfix null the result is title + ":" + value, e.g. "Area:120". With postfix "m²"
        // it becomes "Area:120m²". A null title or value appears as the text "null".
        if(null == postfix)
            return title+":"+value;
        else
            return title+":"+value+postfix;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(title);
        dest.writeString(value);
        dest.writeString(postfix);
    }

    public MaterailItem() {
    }

    public MaterailItem(String name, String title, String value, String postfix) {
        this.name = name;
        this.title = title;
        this.value = value;
        this.postfix = postfix;
    }

    protected MaterailItem(Parcel in) {
        this.name = in.readString();
        this.title = in.readString();
        this.value = in.readString();
        this.postfix = in.readString();
    }

    public static final Parcelable.Creator<MaterailItem> CREATOR = new Parcelable.Creator<MaterailItem>() {
        @Override
        public MaterailItem createFromParcel(Parcel source) {
            return new MaterailItem(source);
        }

        @Override
        public MaterailItem[] newArray(int size) {
            return new MaterailItem[size];
        }
    };
}
