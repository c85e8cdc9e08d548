/*
 * Wraps a list of work order rows together with a count, parcelled as a typed list followed by an
 * int.
 */
package com.brarofen.abroad.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ApproveOperateModel implements Parcelable {
    public List<ApproveOperateBean> data;
    public int count;

    /**
     * The list is read first because writeToParcel writes it before count; a null list comes back
     * as null rather than empty, and count is kept separately from the list's size.
     */
    protected ApproveOperateModel(Parcel in) {
        data = in.createTypedArrayList(ApproveOperateBean.CREATOR);
        count = in.readInt();
    }

    public ApproveOperateModel() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(data);
        dest.writeInt(count);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ApproveOperateModel> CREATOR = new Creator<ApproveOperateModel>() {
        @Override
        public ApproveOperateModel createFromParcel(Parcel in) {
            return new ApproveOperateModel(in);
        }

        @Override
        public ApproveOperateModel[] newArray(int size) {
            return new ApproveOperateModel[size];
        }
    };
}
