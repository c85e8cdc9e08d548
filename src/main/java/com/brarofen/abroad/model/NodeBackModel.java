/*
 * Wraps a list of NodeBackBean entries for parcelling. The list is written with writeTypedList and
 * rebuilt element by element through NodeBackBean.CREATOR.
 */
package com.brarofen.abroad.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class NodeBackModel implements Parcelable {
    public List<NodeBackBean> data;

    public NodeBackModel() {}

    protected NodeBackModel(Parcel in) {
        // A list written as null is read back as null, not as an empty list.
        data = in.createTypedArrayList(NodeBackBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeTypedList(data);
    }

    public static final Creator<NodeBackModel> CREATOR = new Creator<NodeBackModel>() {
        @Override
        public NodeBackModel createFromParcel(Parcel in) {
            return new NodeBackModel(in);
        }

        @Override
        public NodeBackModel[] newArray(int size) {
            return new NodeBackModel[size];
        }
    };
}
