/*
 * Holds one titled section of a review sheet together with its second-level rows. It is written as
 * the title followed by the typed row list, and read back in that same order. Each row is rebuilt
 * through the PerforCheckSecondLevelItem CREATOR, so the section, row and detail nesting survives
 * the Parcel.
 */
package com.zenvarix.app.workreport.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

//一级显示列表
public class PerforCheckFirstLevelItem implements Parcelable {
    public String title = "";//-标题
    public ArrayList<PerforCheckSecondLevelItem> content;//二级显示列表

    public PerforCheckFirstLevelItem () {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        // writeTypedList stores only each row's fields and not its class name, which is why the
        // reader must name the exact row CREATOR.
        dest.writeTypedList(this.content);
    }

    public PerforCheckFirstLevelItem(Parcel in) {
        this.title = in.readString();
        this.content = in.createTypedArrayList(PerforCheckSecondLevelItem.CREATOR);
    }

    public static final Parcelable.Creator<PerforCheckFirstLevelItem> CREATOR = new Parcelable.Creator<PerforCheckFirstLevelItem>() {
        @Override
        public PerforCheckFirstLevelItem createFromParcel(Parcel source) {
            return new PerforCheckFirstLevelItem(source);
        }

        @Override
        public PerforCheckFirstLevelItem[] newArray(int size) {
            return new PerforCheckFirstLevelItem[size];
        }
    };
}
