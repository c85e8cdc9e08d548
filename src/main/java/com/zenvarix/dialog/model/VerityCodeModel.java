/*
 * Carries a url and an md5Code string across Android Parcels. writeToParcel and the Parcel
 * constructor must keep the same order, url then md5Code, because the values are read back by
 * position.
 */
package com.zenvarix.dialog.model;

import android.os.Parcel;
import android.os.Parcelable;

public class VerityCodeModel implements Parcelable {
    public String url;
    public String md5Code;

    /**
     * Leaves both fields null; writeString accepts null, and readString returns it back as null.
     */
    public VerityCodeModel() {}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(md5Code);
    }

    protected VerityCodeModel(Parcel in) {
        url = in.readString();
        md5Code = in.readString();
    }

    public static final Creator<VerityCodeModel> CREATOR = new Creator<VerityCodeModel>() {
        @Override
        public VerityCodeModel createFromParcel(Parcel in) {
            return new VerityCodeModel(in);
        }

        @Override
        public VerityCodeModel[] newArray(int size) {
            return new VerityCodeModel[size];
        }
    };
}
