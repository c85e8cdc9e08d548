/*
 * Holds an area record (id, name, region, telephone code) that is passed through an Android Parcel
 * and has a readable toString. The parcel order is id, name, region, telephoneCode, and the Parcel
 * constructor reads it back in that order. There is no readFromParcel, so an existing instance
 * cannot be refilled.
 */
package com.zenvarix.dorlerex.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AreaBean implements Parcelable {
    public int id;
    public String name;
    public String region;
    public int telephoneCode;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.region);
        dest.writeInt(this.telephoneCode);
    }

    public AreaBean() {
    }

    protected AreaBean(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.region = in.readString();
        this.telephoneCode = in.readInt();
    }

    public static final Creator<AreaBean> CREATOR = new Creator<AreaBean>() {
        @Override
        public AreaBean createFromParcel(Parcel source) {
            return new AreaBean(source);
        }

        @Override
        public AreaBean[] newArray(int size) {
            return new AreaBean[size];
        }
    };

    /**
     * Joins name, region and telephoneCode with two spaces between each. For name "A", region "B"
     * and code 12 it gives "A  B  12", and null strings appear as "null".
     */
    @Override
    public String toString() {
        return name+"  "+region+"  "+telephoneCode;
    }
}
