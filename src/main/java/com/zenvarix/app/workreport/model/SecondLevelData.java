/*
 * Carries a titled group of template items and a weight through a Parcel. The write and read sides
 * both use the order title, desc, weight, then content.
 */
package com.zenvarix.app.workreport.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class SecondLevelData implements Parcelable {
    /**
     * Starts at -1 for instances built with the no-arg constructor, and the Parcel constructor
     * overwrites it with whatever was written.
     */
    public int weight = -1;
    public String title;
    public String desc;
    public ArrayList<SingleTemplateItem> content;

    public SecondLevelData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.desc);
        dest.writeInt(this.weight);
        dest.writeTypedList(this.content);
    }

    public SecondLevelData(Parcel in) {
        this.title = in.readString();
        this.desc = in.readString();
        this.weight = in.readInt();
        // Each element is rebuilt by SingleTemplateItem.CREATOR, so that class's field order must
        // also stay stable for this read to line up.
        this.content = in.createTypedArrayList(SingleTemplateItem.CREATOR);
    }

    public static final Parcelable.Creator<SecondLevelData> CREATOR = new Parcelable.Creator<SecondLevelData>() {
        @Override
        public SecondLevelData createFromParcel(Parcel source) {
            return new SecondLevelData(source);
        }

        @Override
        public SecondLevelData[] newArray(int size) {
            return new SecondLevelData[size];
        }
    };
}
