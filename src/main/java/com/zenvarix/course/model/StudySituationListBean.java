/*
 * Wraps a list of StudySituationInfo so the whole list can pass as one Parcelable.
 */
package com.zenvarix.course.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class StudySituationListBean implements Parcelable {

    public List<StudySituationInfo> list;

    public StudySituationListBean() {
    }

    /**
     * createTypedArrayList rebuilds each element with StudySituationInfo.CREATOR and returns an
     * ArrayList; a list written as null comes back null.
     */
    protected StudySituationListBean(Parcel in) {
        this.list = in.createTypedArrayList(StudySituationInfo.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes a count and then each element through its own writeToParcel.
        dest.writeTypedList(this.list);
    }

    public static final Creator<StudySituationListBean> CREATOR = new Creator<StudySituationListBean>() {
        @Override
        public StudySituationListBean createFromParcel(Parcel source) {
            return new StudySituationListBean(source);
        }

        @Override
        public StudySituationListBean[] newArray(int size) {
            return new StudySituationListBean[size];
        }
    };
}
