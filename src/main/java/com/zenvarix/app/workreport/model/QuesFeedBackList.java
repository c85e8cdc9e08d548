/*
 * Holds feedback data, a list of per-year groups plus a TemplateData. It is parceled as the typed
 * list followed by the template. The constructor reads temp even though that field is declared
 * further down, which Java permits for instance fields.
 */
package com.zenvarix.app.workreport.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 问题反馈 数据
 */
public class QuesFeedBackList implements Parcelable {
    public ArrayList<QuesFeedBackYearItem> list;

    public QuesFeedBackList(Parcel in) {
        // A null list reads back as null, and each group is rebuilt by the QuesFeedBackYearItem
        // CREATOR.
        list = in.createTypedArrayList(QuesFeedBackYearItem.CREATOR);
        temp = in.readParcelable(TemplateData.class.getClassLoader());
    }

    public static final Creator<QuesFeedBackList> CREATOR = new Creator<QuesFeedBackList>() {
        @Override
        public QuesFeedBackList createFromParcel(Parcel source) {
            return new QuesFeedBackList(source);
        }

        @Override
        public QuesFeedBackList[] newArray(int size) {
            return new QuesFeedBackList[size];
        }
    };
    /**
     * Declared after CREATOR, but it is the second value in the Parcel layout.
     */
    public  TemplateData temp;

    public QuesFeedBackList() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.list);
        dest.writeParcelable(this.temp, flags);
    }

}
