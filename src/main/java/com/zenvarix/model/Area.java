/*
 * Describes one region by id, parent id and name, with an optional array of child strings, and
 * round-trips it through a Parcel.
 */
package com.zenvarix.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Area implements Parcelable {
    public String region_id = ""; // 地区ID
    public String parent_id = ""; // 父区域ID
    public String region_name = ""; // 国家大区编码
    public String[] children = null;

    public Area() {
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
        // -1 marks a null array
        if (children == null) {
            dest.writeInt(-1);
        } else {
            // For a non-null array the length is written first and writeStringArray then adds the
            // array. For example, two children write 2 and then the two-element array.
            dest.writeInt(children.length);
            dest.writeStringArray(children);
        }
    }

    public Area(Parcel in) {
        this.region_id = in.readString();
        this.parent_id = in.readString();
        this.region_name = in.readString();
        int len = in.readInt();
        // A negative length, the -1 written for a null array, skips reading and leaves children
        // null. Otherwise an array of that length is allocated and filled by readStringArray,
        // whose own stored length must match it.
        if(len >= 0) {
            children = new String[len];
            in.readStringArray(children);
        }
    }

    public static final Parcelable.Creator<Area> CREATOR = new Parcelable.Creator<Area>() {
        @Override
        public Area createFromParcel(Parcel source) {
            return new Area(source);
        }

        @Override
        public Area[] newArray(int size) {
            return new Area[size];
        }
    };
}
