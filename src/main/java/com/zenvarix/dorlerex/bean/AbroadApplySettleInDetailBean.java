/*
 * A Parcelable form of one overseas settle-in application's details: applicant names, contact
 * data, address, location, licence number, image strings and selected tags. writeToParcel and both
 * readers must keep the same field order, because a Parcel holds values by position only. CREATOR
 * builds instances through the protected Parcel constructor, and readFromParcel refills an
 * existing instance from the same layout.
 */
package com.zenvarix.dorlerex.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.sydetro.customer.model.AbroadAddress;
import com.sydetro.customer.model.AbroadLocation;

import java.util.List;

/**
 * The fields are public and may be null; every null String is written and read back as null.
 */
public class AbroadApplySettleInDetailBean implements Parcelable {
    public String applyType;
    public String partnerName;
    public String partnerNameCn;
    public String contactName;
    public AbroadAddress address;
    public AbroadLocation location;
    public String contactPhone;
    public String contactEmail;
    public String website;
    public String licenceNo;
    public String certImg;
    public String orderImg;
    public String licenceImg;
    public List<String> userSelectedTags;

    public AbroadApplySettleInDetailBean() {

    }

    /**
     * The read order here and in the constructor must match writeToParcel exactly, or every later
     * field gets the wrong value.
     */
    public void readFromParcel(Parcel source) {
        this.applyType = source.readString();
        this.partnerName = source.readString();
        this.partnerNameCn = source.readString();
        this.contactName = source.readString();
        // The class loader of the concrete type is needed to rebuild the nested Parcelable
        // objects.
        this.address = source.readParcelable(AbroadAddress.class.getClassLoader());
        this.location = source.readParcelable(AbroadLocation.class.getClassLoader());
        this.contactPhone = source.readString();
        this.contactEmail = source.readString();
        this.website = source.readString();
        this.licenceNo = source.readString();
        this.certImg = source.readString();
        this.orderImg = source.readString();
        this.licenceImg = source.readString();
        // A list written as null comes back as null, and otherwise comes back as a new ArrayList.
        this.userSelectedTags = source.createStringArrayList();
    }

    @Override
    public int describeContents() {
        // Zero means the object carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.applyType);
        dest.writeString(this.partnerName);
        dest.writeString(this.partnerNameCn);
        dest.writeString(this.contactName);
        // address and location are written in the middle of the string fields, and both readers
        // take them at the same position.
        dest.writeParcelable(this.address, flags);
        dest.writeParcelable(this.location, flags);
        dest.writeString(this.contactPhone);
        dest.writeString(this.contactEmail);
        dest.writeString(this.website);
        dest.writeString(this.licenceNo);
        dest.writeString(this.certImg);
        dest.writeString(this.orderImg);
        dest.writeString(this.licenceImg);
        dest.writeStringList(this.userSelectedTags);
    }

    protected AbroadApplySettleInDetailBean(Parcel in) {
        this.applyType = in.readString();
        this.partnerName = in.readString();
        this.partnerNameCn = in.readString();
        this.contactName = in.readString();
        this.address = in.readParcelable(AbroadAddress.class.getClassLoader());
        this.location = in.readParcelable(AbroadLocation.class.getClassLoader());
        this.contactPhone = in.readString();
        this.contactEmail = in.readString();
        this.website = in.readString();
        this.licenceNo = in.readString();
        this.certImg = in.readString();
        this.orderImg = in.readString();
        this.licenceImg = in.readString();
        this.userSelectedTags = in.createStringArrayList();
    }

    /**
     * newArray lets the platform create typed arrays when it unparcels arrays of this bean.
     */
    public static final Creator<AbroadApplySettleInDetailBean> CREATOR = new Creator<AbroadApplySettleInDetailBean>() {
        @Override
        public AbroadApplySettleInDetailBean createFromParcel(Parcel source) {
            return new AbroadApplySettleInDetailBean(source);
        }

        @Override
        public AbroadApplySettleInDetailBean[] newArray(int size) {
            return new AbroadApplySettleInDetailBean[size];
        }
    };
}
