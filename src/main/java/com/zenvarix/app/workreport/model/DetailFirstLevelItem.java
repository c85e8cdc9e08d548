/*
 * Top node of a three-level detail tree: each first-level item owns a list of
 * DetailSecondLevelItem, which in turn own DetailThirdLevelItem entries. Parcelling recurses,
 * since writeTypedList calls each child's writeToParcel and createTypedArrayList rebuilds every
 * child through its CREATOR, so the whole tree travels in one parcel.
 */
package com.zenvarix.app.workreport.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class DetailFirstLevelItem implements Parcelable {
    public String title="";
    /**
     * Kept as a String here, unlike the int weight in FirstLevelData.
     */
    public String weight="";
    public ArrayList<DetailSecondLevelItem> content;
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.title);
    dest.writeString(this.weight);
    dest.writeTypedList(this.content);
    }

    public DetailFirstLevelItem() {
    }

    public DetailFirstLevelItem(Parcel in) {
        this.title = in.readString();
        this.weight = in.readString();
        this.content = in.createTypedArrayList(DetailSecondLevelItem.CREATOR);
    }

    public static final Parcelable.Creator<DetailFirstLevelItem> CREATOR = new Parcelable.Creator<DetailFirstLevelItem>() {
        @Override
        public DetailFirstLevelItem createFromParcel(Parcel source) {
            return new DetailFirstLevelItem(source);
        }

        @Override
        public DetailFirstLevelItem[] newArray(int size) {
            return new DetailFirstLevelItem[size];
        }
    };
}
