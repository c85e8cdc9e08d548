/*
 * Holds one string, mobile_hash, and implements Parcelable so the object can travel in an Intent
 * or Bundle.
 */
package com.zenvarix.login.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CheckSMSResult implements Parcelable {
    public static final Creator<CheckSMSResult> CREATOR = new Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new CheckSMSResult(parcel);
        }

        @Override
        public final Object[] newArray(int i) {
            return new CheckSMSResult[i];
        }
    };
    public String mobile_hash;

    @Override
    public int describeContents() {
        return 0;
    }

    public CheckSMSResult() {
    }

    /**
     * Reads fields in the same order writeToParcel writes them. Any new field must sit at the same
     * position in both methods.
     */
    protected CheckSMSResult(Parcel parcel) {
        this.mobile_hash = parcel.readString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.mobile_hash);
    }
}
