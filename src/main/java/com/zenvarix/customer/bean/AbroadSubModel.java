/*
 * Wraps one page of sub-partner results, with the paging values kept as strings plus the list of
 * AbroadSubBean rows, so the whole page can be parcelled together.
 */
package com.zenvarix.customer.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AbroadSubModel implements Parcelable {

    public String per_page;
    public String total;
    public String current_page;

    public List<AbroadSubBean> data;

    public AbroadSubModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.per_page);
        dest.writeString(this.total);
        dest.writeString(this.current_page);
        // Each row is flattened by its own writeToParcel and rebuilt through
        // AbroadSubBean.CREATOR. A null list is written as null and comes back as null, not as an
        // empty list.
        dest.writeTypedList(this.data);
    }

    protected AbroadSubModel(Parcel in) {
        this.per_page = in.readString();
        this.total = in.readString();
        this.current_page = in.readString();
        this.data = in.createTypedArrayList(AbroadSubBean.CREATOR);
    }

    public static final Creator<AbroadSubModel> CREATOR = new Creator<AbroadSubModel>() {
        @Override
        public AbroadSubModel createFromParcel(Parcel source) {
            return new AbroadSubModel(source);
        }

        @Override
        public AbroadSubModel[] newArray(int size) {
            return new AbroadSubModel[size];
        }
    };
}
