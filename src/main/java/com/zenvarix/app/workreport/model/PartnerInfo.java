/*
 * Represents a partner with a name, a number, an address and a checked flag. It exposes these
 * through getters and setters and carries all four through a Parcel. PartnerData holds lists of
 * this class.
 */
package com.zenvarix.app.workreport.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PartnerInfo implements Parcelable {
    private String partnerName;
    private String partnerNo;
    private String address;
    /**
     * Parceled along with the other fields, so the checked state survives being passed in a
     * Parcel.
     */
    private boolean isChecked;

    public PartnerInfo() {
    }

    /**
     * Fills this instance in place with the same four reads, in the same order, as the Parcel
     * constructor.
     */
    public void readFromParcel(Parcel source) {
        this.partnerName = source.readString();
        this.partnerNo = source.readString();
        this.address = source.readString();
        this.isChecked = source.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.partnerName);
        dest.writeString(this.partnerNo);
        dest.writeString(this.address);
        // The boolean is stored as one byte, 1 or 0. The readers treat any nonzero byte as true.
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
    }

    protected PartnerInfo(Parcel in) {
        this.partnerName = in.readString();
        this.partnerNo = in.readString();
        this.address = in.readString();
        this.isChecked = in.readByte() != 0;
    }

    public static final Parcelable.Creator<PartnerInfo> CREATOR = new Parcelable.Creator<PartnerInfo>() {
        @Override
        public PartnerInfo createFromParcel(Parcel source) {
            return new PartnerInfo(source);
        }

        @Override
        public PartnerInfo[] newArray(int size) {
            return new PartnerInfo[size];
        }
    };

    public String getAddress() {
        return address;
    }

    public boolean getChecked() {
        return isChecked;
    }

    public String getPartnerName() {
        return partnerName;
    }

    public String getPartnerNo() {
        return partnerNo;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setPartnerName(String partnerName) {
        this.partnerName = partnerName;
    }

    public void setPartnerNo(String partnerNo) {
        this.partnerNo = partnerNo;
    }

}
