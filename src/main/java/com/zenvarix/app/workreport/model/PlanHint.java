/*
 * Holds a title and content pair for the fill-in hint list, parceled as two strings in that order.
 */
package com.zenvarix.app.workreport.model;

import android.os.Parcel;
import android.os.Parcelable;

//填写提示列表数据
public class PlanHint implements Parcelable {

    /**
     * Both fields start as empty strings for the no-argument constructor, but become null after
     * unparceling if null was written.
     */
    public String title = "";
    public String content = "";

    public PlanHint() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.content);
    }

    /**
     * Being protected, this constructor is reached through CREATOR by code outside the package and
     * its subclasses.
     */
    protected PlanHint(Parcel in) {
        this.title = in.readString();
        this.content = in.readString();
    }

    public static final Parcelable.Creator<PlanHint> CREATOR = new Parcelable.Creator<PlanHint>() {
        @Override
        public PlanHint createFromParcel(Parcel source) {
            return new PlanHint(source);
        }

        @Override
        public PlanHint[] newArray(int size) {
            return new PlanHint[size];
        }
    };
}
