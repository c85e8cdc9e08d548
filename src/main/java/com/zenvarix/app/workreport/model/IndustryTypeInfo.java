/*
 * Holds one industry-type option as a code, an id and a display name, and makes it parcelable.
 * toString returns the name, so adapters that render items through toString show it directly.
 */
package com.zenvarix.app.workreport.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 行业类型选项
 */
public class IndustryTypeInfo implements Parcelable {
    public String labelCode;
    public String labelId;
    public String labelName;

    public IndustryTypeInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written in code, id, name order, which is the order the Parcel constructor reads.
        dest.writeString(this.labelCode);
        dest.writeString(this.labelId);
        dest.writeString(this.labelName);
    }

    protected IndustryTypeInfo(Parcel in) {
        this.labelCode = in.readString();
        this.labelId = in.readString();
        this.labelName = in.readString();
    }

    @Override
    public String toString(){
        // Returns null when labelName is unset.
        return labelName;
    }

    public static final Creator<IndustryTypeInfo> CREATOR = new Creator<IndustryTypeInfo>() {
        @Override
        public IndustryTypeInfo createFromParcel(Parcel source) {
            return new IndustryTypeInfo(source);
        }

        @Override
        public IndustryTypeInfo[] newArray(int size) {
            return new IndustryTypeInfo[size];
        }
    };
}
