/*
 * Holds a title and an int value that can be passed as a Parcelable. readFromParcel and the Parcel
 * constructor both decode the same title-then-value layout that writeToParcel produces.
 */
package com.zenvarix.app.workreport.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ReportConfirmCommitBean implements Parcelable {

    /**
     * title : 确认内容
     * value : 1
     */

    public String title;
    public int value;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Refills an existing instance from a Parcel instead of creating a new one. It must stay in
     * step with writeToParcel and the Parcel constructor, or every later read from the same Parcel
     * is shifted.
     */
    public void readFromParcel(Parcel source) {
        this.title = source.readString();
        this.value = source.readInt();
    }

    public ReportConfirmCommitBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeInt(this.value);
    }

    protected ReportConfirmCommitBean(Parcel in) {
        this.title = in.readString();
        this.value = in.readInt();
    }

    public static final Parcelable.Creator<ReportConfirmCommitBean> CREATOR = new Parcelable.Creator<ReportConfirmCommitBean>() {
        @Override
        public ReportConfirmCommitBean createFromParcel(Parcel source) {
            return new ReportConfirmCommitBean(source);
        }

        @Override
        public ReportConfirmCommitBean[] newArray(int size) {
            return new ReportConfirmCommitBean[size];
        }
    };
}
