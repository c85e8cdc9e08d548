/*
 * Pairs a node name with a node level, both kept as strings, and parcels them in that order.
 */
package com.brarofen.abroad.model;

import android.os.Parcel;
import android.os.Parcelable;

public class NodeBackBean implements Parcelable {

    public String nodeName;
    /**
     * nodeLevel is held as a String and is never parsed into a number here.
     */
    public String nodeLevel;

    public NodeBackBean() {}

    protected NodeBackBean(Parcel in) {
        this.nodeName = in.readString();
        this.nodeLevel = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.nodeName);
        parcel.writeString(this.nodeLevel);
    }

    public static final Creator<NodeBackBean> CREATOR = new Creator<NodeBackBean>() {
        @Override
        public NodeBackBean createFromParcel(Parcel in) {
            return new NodeBackBean(in);
        }

        @Override
        public NodeBackBean[] newArray(int size) {
            return new NodeBackBean[size];
        }
    };
}
