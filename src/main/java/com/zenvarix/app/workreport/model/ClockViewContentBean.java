/*
 * Pairs a sign-in time and address with a sign-out time and address, and passes the four strings
 * through Parcels in that order: in time, in address, out time, out address.
 */
package com.zenvarix.app.workreport.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ClockViewContentBean implements Parcelable {


    public String signInTime;  //签入时间
    public String signInAddress; //签入地址
    public String signOutTime; //签出时间
    public String signOutAddress; //签出地址
    /**
     * Any of the four values may be null; writeString and readString carry null through unchanged.
     */
    public ClockViewContentBean(String signInTime,String signInAddress,String signOutTime,String signOutAddress){
        this.signInTime = signInTime;
        this.signInAddress = signInAddress;
        this.signOutTime = signOutTime;
        this.signOutAddress = signOutAddress;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Fills an existing object in the order writeToParcel writes. The CREATOR path uses the
     * protected Parcel constructor instead, which reads the same sequence.
     */
    public void readFromParcel(Parcel source) {
        this.signInTime = source.readString();
        this.signInAddress = source.readString();
        this.signOutTime = source.readString();
        this.signOutAddress = source.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.signInTime);
        dest.writeString(this.signInAddress);
        dest.writeString(this.signOutTime);
        dest.writeString(this.signOutAddress);
    }

    protected ClockViewContentBean(Parcel in) {
        this.signInTime = in.readString();
        this.signInAddress = in.readString();
        this.signOutTime = in.readString();
        this.signOutAddress = in.readString();
    }

    /**
     * Rebuilds instances through the protected Parcel constructor, the only constructor here that
     * reads from a Parcel.
     */
    public static final Creator<ClockViewContentBean> CREATOR = new Creator<ClockViewContentBean>() {
        @Override
        public ClockViewContentBean createFromParcel(Parcel source) {
            return new ClockViewContentBean(source);
        }

        @Override
        public ClockViewContentBean[] newArray(int size) {
            return new ClockViewContentBean[size];
        }
    };
}
