/*
 * Middle node of the detail tree, holding a title, time and weight plus its list of third-level
 * entries. Fields are parcelled in declaration order with the nested list last, so the reader must
 * consume title, time, weight and then the list.
 */
package com.zenvarix.app.workreport.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class DetailSecondLevelItem implements Parcelable {
    public String title="";
    public String time="";
    public String weight="";
    /**
     * A null content list stays null after unparcelling, because writeTypedList writes -1 for null
     * and createTypedArrayList returns null for that length.
     */
    public ArrayList<DetailThirdLevelItem> content;
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.time);
        dest.writeString(this.weight);
        dest.writeTypedList(this.content);
    }

    public DetailSecondLevelItem() {
    }

    public DetailSecondLevelItem(Parcel in) {
        this.title = in.readString();
        this.time = in.readString();
        this.weight = in.readString();
        this.content = in.createTypedArrayList(DetailThirdLevelItem.CREATOR);
    }

    public static final Parcelable.Creator<DetailSecondLevelItem> CREATOR = new Parcelable.Creator<DetailSecondLevelItem>() {
        @Override
        public DetailSecondLevelItem createFromParcel(Parcel source) {
            return new DetailSecondLevelItem(source);
        }

        @Override
        public DetailSecondLevelItem[] newArray(int size) {
            return new DetailSecondLevelItem[size];
        }
    };
}
