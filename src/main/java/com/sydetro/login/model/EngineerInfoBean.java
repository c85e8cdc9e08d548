/*
 * Carries an engineer's business-audit status, its failure text, a mobile number and a to_engineer
 * flag, and moves them across Android Parcels. writeToParcel and the Parcel constructor handle the
 * four fields in one fixed order, so the two must always change together.
 */
package com.sydetro.login.model;

import android.os.Parcel;
import android.os.Parcelable;

public class EngineerInfoBean implements Parcelable {
    public int business_audit;
    public String business_failure;
    public String mobile;
    public int to_engineer;

    public EngineerInfoBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.business_audit);
        dest.writeString(this.business_failure);
        dest.writeString(this.mobile);
        dest.writeInt(this.to_engineer);
    }

    /**
     * Reads in exactly the order writeToParcel writes: int, string, string, int. If one side
     * changes alone, every later value shifts into the wrong field, for example mobile would
     * receive the failure text.
     */
    protected EngineerInfoBean(Parcel in) {
        this.business_audit = in.readInt();
        this.business_failure = in.readString();
        this.mobile = in.readString();
        this.to_engineer = in.readInt();
    }

    public static final Parcelable.Creator<EngineerInfoBean> CREATOR = new Creator<EngineerInfoBean>() {
        @Override
        public EngineerInfoBean createFromParcel(Parcel source) {
            return new EngineerInfoBean(source);
        }

        @Override
        public EngineerInfoBean[] newArray(int size) {
            return new EngineerInfoBean[size];
        }
    };
}
