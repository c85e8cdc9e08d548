/*
 * One node of the region tree, with id, parent id, display name and nested children. It is
 * parcelable so a whole subtree can be passed between components.
 */
package com.zenvarix.common.Address;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AddressInfo implements Parcelable {

    /**
     * Starts empty, and AddressCache.containsValue never treats an empty id as selected.
     */
    public String region_id = "";

    public String parent_id = "";

    public String region_name = "";

    public List<AddressInfo> children;

    public AddressInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.region_id);
        dest.writeString(this.parent_id);
        dest.writeString(this.region_name);
        // Children are written recursively with the same CREATOR. A null list is written as a
        // marker and read back as null, not as an empty list.
        dest.writeTypedList(this.children);
    }

    protected AddressInfo(Parcel in) {
        this.region_id = in.readString();
        this.parent_id = in.readString();
        this.region_name = in.readString();
        this.children = in.createTypedArrayList(AddressInfo.CREATOR);
    }

    public static final Creator<AddressInfo> CREATOR = new Creator<AddressInfo>() {
        @Override
        public AddressInfo createFromParcel(Parcel source) {
            return new AddressInfo(source);
        }

        @Override
        public AddressInfo[] newArray(int size) {
            return new AddressInfo[size];
        }
    };
}
