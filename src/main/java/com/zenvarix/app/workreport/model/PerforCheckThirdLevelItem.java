/*
 * Holds the deepest level of a review sheet, a title and value pair of strings, parceled as title
 * then value. It has no nested objects, and is rebuilt by its CREATOR inside the second-level
 * row's typed list.
 */
package com.zenvarix.app.workreport.model;

import android.os.Parcel;
import android.os.Parcelable;

//三级显示列表
public class PerforCheckThirdLevelItem implements Parcelable {
    public String title = "";//-标题
    public String value = "";//-值

    public PerforCheckThirdLevelItem () {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.value);
    }

    /**
     * Both fields are strings, so swapping these two reads would silently swap title and value
     * rather than fail.
     */
    public PerforCheckThirdLevelItem(Parcel in) {
        this.title = in.readString();
        this.value = in.readString();
    }

    public static final Parcelable.Creator<PerforCheckThirdLevelItem> CREATOR = new Parcelable.Creator<PerforCheckThirdLevelItem>() {
        @Override
        public PerforCheckThirdLevelItem createFromParcel(Parcel source) {
            return new PerforCheckThirdLevelItem(source);
        }

        @Override
        public PerforCheckThirdLevelItem[] newArray(int size) {
            return new PerforCheckThirdLevelItem[size];
        }
    };
}
