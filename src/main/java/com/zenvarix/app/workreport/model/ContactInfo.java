/*
 * Describes one contact person as four private strings (name, number, position and mobile) with
 * getters and setters, and moves them across Parcels in declaration order. It also builds a
 * fastjson sample through ContactData.
 */
package com.zenvarix.app.workreport.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;

public class ContactInfo implements Parcelable {

    private String contactPersonName;
    private String contactPersonNo;
    private String position;
    private String contactMobile;

    /**
     * Adds one filled ContactInfo five times, so all five list slots point at the same object and
     * total is 5. JSON.toJSON maps ContactData's public fields and this class's getters into a
     * JSONObject, which the cast relies on.
     */
    public static JSONObject generateTestData() {
        ContactData data = new ContactData();
        ArrayList<ContactInfo> infoArrayList = new ArrayList<>();
        ContactInfo info = new ContactInfo();
        info.setContactPersonName("王老板");
        info.setContactPersonNo("1123");
        info.setPosition("销售");
        info.setContactMobile("13000000000");
        infoArrayList.add(info);
        infoArrayList.add(info);
        infoArrayList.add(info);
        infoArrayList.add(info);
        infoArrayList.add(info);
        data.list = infoArrayList;
        data.total = infoArrayList.size();
        return (com.alibaba.fastjson.JSONObject) JSON.toJSON(data);
    }

    public String getContactPersonName() {
        return contactPersonName;
    }

    public void setContactPersonName(String contactPersonName) {
        this.contactPersonName = contactPersonName;
    }

    public String getContactPersonNo() {
        return contactPersonNo;
    }

    public void setContactPersonNo(String contactPersonNo) {
        this.contactPersonNo = contactPersonNo;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getContactMobile() {
        return contactMobile;
    }

    public void setContactMobile(String contactMobile) {
        this.contactMobile = contactMobile;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads the four strings in the order writeToParcel writes them. Since all four are strings, a
     * reordering would raise no error but would swap values between fields.
     */
    public void readFromParcel(Parcel source) {
        this.contactPersonName = source.readString();
        this.contactPersonNo = source.readString();
        this.position = source.readString();
        this.contactMobile = source.readString();
    }

    public ContactInfo() {
    }

    /**
     * Field order here is the wire format: name, number, position, mobile.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.contactPersonName);
        dest.writeString(this.contactPersonNo);
        dest.writeString(this.position);
        dest.writeString(this.contactMobile);
    }

    protected ContactInfo(Parcel in) {
        this.contactPersonName = in.readString();
        this.contactPersonNo = in.readString();
        this.position = in.readString();
        this.contactMobile = in.readString();
    }

    /**
     * Used by ContactData to rebuild each list element through the protected Parcel constructor.
     */
    public static final Parcelable.Creator<ContactInfo> CREATOR = new Parcelable.Creator<ContactInfo>() {
        @Override
        public ContactInfo createFromParcel(Parcel source) {
            return new ContactInfo(source);
        }

        @Override
        public ContactInfo[] newArray(int size) {
            return new ContactInfo[size];
        }
    };
}
