/*
 * First-level node with an int weight and a description that parcels itself and its
 * SecondLevelData children in the order title, weight, desc, content. The Parcel constructor, used
 * by CREATOR, reads in that same order, and createTypedArrayList rebuilds each child through
 * SecondLevelData.CREATOR.
 */
package com.zenvarix.app.workreport.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class FirstLevelData implements Parcelable {

    public String title;
    /**
     * An int here, so it is parcelled with writeInt and starts at 0 in a new instance.
     */
    public int weight;
    public String desc;
    public ArrayList<SecondLevelData> content;

    public FirstLevelData(Parcel in) {
        title = in.readString();
        weight = in.readInt();
        desc = in.readString();
        content = in.createTypedArrayList(SecondLevelData.CREATOR);
    }

    public static final Creator<FirstLevelData> CREATOR = new Creator<FirstLevelData>() {
        @Override
        public FirstLevelData createFromParcel(Parcel in) {
            return new FirstLevelData(in);
        }

        @Override
        public FirstLevelData[] newArray(int size) {
            return new FirstLevelData[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeInt(weight);
        dest.writeString(desc);
        dest.writeTypedList(content);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public FirstLevelData() {
    }
}
