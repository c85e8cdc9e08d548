/*
 * Holds a code/name pair that can be passed through an Android Parcel and compared without regard
 * to letter case. equals and hashCode both fold case, so two beans whose code and name differ only
 * in case are equal and share a hash. The multiple-select variant reuses foldHash for its own
 * hash. writeToParcel, the Parcel constructor and readFromParcel must keep the same field order:
 * code, then name.
 */
package com.zenvarix.dorlerex.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AbroadSimpleTextBaseBean implements Parcelable {
    public String code;
    public String name;

    /**
     * An argument that is not a bean, including null, goes to Object.equals, which compares
     * identity and so yields false.
     */
    @Override
    public boolean equals(Object o) {
        if(o instanceof AbroadSimpleTextBaseBean){
            AbroadSimpleTextBaseBean aa = (AbroadSimpleTextBaseBean)o;
            return code.equalsIgnoreCase(aa.code) && name.equalsIgnoreCase(aa.name);
        }else {
            return super.equals(o);
        }
    }

    @Override
    public int hashCode() {
        return 31 * foldHash(code) + foldHash(name);
    }

    /**
     * Case-folded string hash: each char goes through toUpperCase and then toLowerCase, the same
     * folding equalsIgnoreCase applies, so strings that are equal ignoring case hash alike. For
     * "Ab", 'a'=97 gives 97, then 31*97+98=3105, the same as for "aB". A null string hashes to 0.
     */
    static int foldHash(String s) {
        if (s == null) {
            return 0;
        }
        int h = 0;
        for (int i = 0; i < s.length(); i++) {
            h = 31 * h + Character.toLowerCase(Character.toUpperCase(s.charAt(i)));
        }
        return h;
    }

    /**
     * Refills an existing instance in the same order writeToParcel used.
     */
    public void readFromParcel(Parcel source) {
        this.code = source.readString();
        this.name = source.readString();
    }

    public AbroadSimpleTextBaseBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        dest.writeString(this.name);
    }

    protected AbroadSimpleTextBaseBean(Parcel in) {
        this.code = in.readString();
        this.name = in.readString();
    }

    public static final Parcelable.Creator<AbroadSimpleTextBaseBean> CREATOR = new Parcelable.Creator<AbroadSimpleTextBaseBean>() {
        @Override
        public AbroadSimpleTextBaseBean createFromParcel(Parcel source) {
            return new AbroadSimpleTextBaseBean(source);
        }

        @Override
        public AbroadSimpleTextBaseBean[] newArray(int size) {
            return new AbroadSimpleTextBaseBean[size];
        }
    };
}
