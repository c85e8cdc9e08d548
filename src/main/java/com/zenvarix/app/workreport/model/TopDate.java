/*
 * Bundles a list of RelyPlan entries with an int array and parcels them as a typed list followed
 * by the array.
 */
package com.zenvarix.app.workreport.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class TopDate implements Parcelable {

    public ArrayList<RelyPlan> show;
    public int[] top_data;

    /**
     * Must read show before top_data, mirroring writeToParcel; an array written as null is read
     * back as null by createIntArray.
     */
    protected TopDate(Parcel in) {
        show = in.createTypedArrayList(RelyPlan.CREATOR);
        top_data = in.createIntArray();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(show);
        dest.writeIntArray(top_data);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TopDate> CREATOR = new Creator<TopDate>() {
        @Override
        public TopDate createFromParcel(Parcel in) {
            return new TopDate(in);
        }

        @Override
        public TopDate[] newArray(int size) {
            return new TopDate[size];
        }
    };

    public TopDate(){

    }
}
