/*
 * Carries one staff member's record through a Parcel: job, phone, ids, timestamps, names and two
 * role flags. writeToParcel and the Parcel constructor share one fixed field order.
 */
package com.zenvarix.app.workreport.model;

import android.os.Parcel;
import android.os.Parcelable;

public class StaffInfo implements Parcelable {
    public String createTime;
    public String enterpriseId;
    public String job;
    public String phone;
    public String staffId;
    public String updateTime;
    /**
     * Both flags default to false and travel as single bytes, 1 or 0, in the middle of the string
     * sequence. The reader maps any nonzero byte to true.
     */
    public boolean liaisonFlag;
    public boolean managerFlag;
    public String userName;
    public String contactName;

    public StaffInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.createTime);
        dest.writeString(this.enterpriseId);
        dest.writeString(this.job);
        dest.writeString(this.phone);
        dest.writeString(this.staffId);
        dest.writeString(this.updateTime);
        // liaisonFlag must come before managerFlag on both sides. Because both are bytes, swapping
        // them on only one side would exchange the two roles without any error.
        dest.writeByte(this.liaisonFlag ? (byte) 1 : (byte) 0);
        dest.writeByte(this.managerFlag ? (byte) 1 : (byte) 0);
        dest.writeString(this.userName);
        dest.writeString(this.contactName);
    }

    /**
     * Protected, so code outside the package and its subclasses builds instances from a Parcel
     * through CREATOR.
     */
    protected StaffInfo(Parcel in) {
        this.createTime = in.readString();
        this.enterpriseId = in.readString();
        this.job = in.readString();
        this.phone = in.readString();
        this.staffId = in.readString();
        this.updateTime = in.readString();
        this.liaisonFlag = in.readByte() != 0;
        this.managerFlag = in.readByte() != 0;
        this.userName = in.readString();
        this.contactName = in.readString();
    }

    public static final Parcelable.Creator<StaffInfo> CREATOR = new Parcelable.Creator<StaffInfo>() {
        @Override
        public StaffInfo createFromParcel(Parcel source) {
            return new StaffInfo(source);
        }

        @Override
        public StaffInfo[] newArray(int size) {
            return new StaffInfo[size];
        }
    };
}
