/*
 * Holds a selectable code/name pair carried through a Parcel, with equality that ignores letter
 * case and ignores isSelect. Because isSelect is outside equals and hashCode, a selected bean and
 * an unselected bean with the same code and name count as equal, so a list or set lookup finds an
 * item whatever its selection state. The parcel layout is isSelect, code, name, and every write
 * and read path here keeps that order.
 */
package com.zenvarix.dorlerex.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AbroadSimpleTextMultipleSelectBaseBean implements Parcelable {
    /**
     * Selection flag; it is carried through the parcel but left out of equals and hashCode.
     */
    public boolean isSelect;
    public String code;
    public String name;

    @Override
    public boolean equals(Object o) {
        if(o instanceof AbroadSimpleTextMultipleSelectBaseBean){
            AbroadSimpleTextMultipleSelectBaseBean aa = (AbroadSimpleTextMultipleSelectBaseBean)o;
            return code.equalsIgnoreCase(aa.code) && name.equalsIgnoreCase(aa.name);
        }else {
            return super.equals(o);
        }
    }

    @Override
    public int hashCode() {
        // Reuses the case-folding hash from AbroadSimpleTextBaseBean so the hash agrees with the
        // equalsIgnoreCase checks in equals.
        return 31 * AbroadSimpleTextBaseBean.foldHash(code) + AbroadSimpleTextBaseBean.foldHash(name);
    }

    public void readFromParcel(Parcel source) {
        this.isSelect = source.readBoolean();
        this.code = source.readString();
        this.name = source.readString();
    }

    public AbroadSimpleTextMultipleSelectBaseBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBoolean(this.isSelect);
        dest.writeString(this.code);
        dest.writeString(this.name);
    }

    protected AbroadSimpleTextMultipleSelectBaseBean(Parcel in) {
        this.isSelect = in.readBoolean();
        this.code = in.readString();
        this.name = in.readString();
    }

    public static final Creator<AbroadSimpleTextMultipleSelectBaseBean> CREATOR = new Creator<AbroadSimpleTextMultipleSelectBaseBean>() {
        @Override
        public AbroadSimpleTextMultipleSelectBaseBean createFromParcel(Parcel source) {
            return new AbroadSimpleTextMultipleSelectBaseBean(source);
        }

        @Override
        public AbroadSimpleTextMultipleSelectBaseBean[] newArray(int size) {
            return new AbroadSimpleTextMultipleSelectBaseBean[size];
        }
    };
}
