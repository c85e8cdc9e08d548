/*
 * Holds an option key and its value as two strings and parcels them in that order.
 */
package com.zenvarix.app.workreport.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 阶梯跳转实体
 */
public class TemplateAssociated implements Parcelable {


    public String option; //"1-1"
    public String value;//""


    /**
     * Refills an existing instance from a parcel in the same option-then-value order as the Parcel
     * constructor, so both readers and writeToParcel must change together.
     */
    public void readFromParcel(Parcel in) {
        option = in.readString();
        value = in.readString();

    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(option);
        parcel.writeString(value);

    }

    /**
     * Used by CREATOR; a default-constructed instance has both fields null.
     */
    protected TemplateAssociated(Parcel in) {
        option = in.readString();
        value = in.readString();

    }

    public TemplateAssociated() {

    }

    public static final Creator<TemplateAssociated> CREATOR = new Creator<TemplateAssociated>() {
        @Override
        public TemplateAssociated createFromParcel(Parcel in) {
            return new TemplateAssociated(in);
        }

        @Override
        public TemplateAssociated[] newArray(int size) {
            return new TemplateAssociated[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

}
