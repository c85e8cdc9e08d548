/*
 * Parcelable carrier for one sub-apply status integer, sent through a Parcel as a single int.
 */
package com.zenvarix.customer.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ApplyStateBean implements Parcelable {
    /**
     * Values for sub_apply_status; a new instance starts at 0, which equals STATUS_NONE_NEW.
     */
    public static final int STATUS_NONE_NEW = 0;
    public static final int STATUS_EXIST_NEW = 1;

    public int sub_apply_status;

    public ApplyStateBean() {
    }

    /**
     * Reads back the single int that writeToParcel writes, so both must change together.
     */
    protected ApplyStateBean(Parcel in) {
        this.sub_apply_status = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.sub_apply_status);
    }

    public static final Creator<ApplyStateBean> CREATOR = new Creator<ApplyStateBean>() {
        @Override
        public ApplyStateBean createFromParcel(Parcel source) {
            return new ApplyStateBean(source);
        }

        @Override
        public ApplyStateBean[] newArray(int size) {
            return new ApplyStateBean[size];
        }
    };
}
