/*
 * Carries one customer activity record, made of nine String fields and two int fields, across
 * Android components as a Parcel. The protected constructor, readFromParcel and writeToParcel must
 * all visit the fields in the same sequence, because a Parcel stores only values in order and no
 * field names. CREATOR is the hook the framework calls to rebuild an instance from a Parcel.
 */
package com.zenvarix.customer.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CustomerMomentBean implements android.os.Parcelable {
    public String username;
    public String partnerName;
    public String nickname;
    public int shopLevel;
    public String shopLevelTitle;
    public String dynamicImage;
    public String secondDescription;
    public String androidJumpLink;
    public int dynamicType;
    public String dynamicContent;
    public String dynamicExperienceTime;


    /**
     * Builds an empty record to be filled field by field; until set, every String is null and both
     * ints are 0.
     */
    public CustomerMomentBean() {
    }

    /**
     * Reads values in exactly the order writeToParcel wrote them: shopLevel is the fourth value
     * and dynamicType the ninth, so moving either int would shift every later field.
     */
    protected CustomerMomentBean(Parcel in) {
        this.username = in.readString();
        this.partnerName = in.readString();
        this.nickname = in.readString();
        this.shopLevel = in.readInt();
        this.shopLevelTitle = in.readString();
        this.dynamicImage = in.readString();
        this.secondDescription = in.readString();
        this.androidJumpLink = in.readString();
        this.dynamicType = in.readInt();
        this.dynamicContent = in.readString();
        this.dynamicExperienceTime = in.readString();
    }

    /**
     * Refills an existing instance, using the same read order as the constructor; the Parcel must
     * be positioned at the start of a record written by writeToParcel, and the two read paths must
     * be kept in step when fields change.
     */
    public void readFromParcel(Parcel source) {
        this.username = source.readString();
        this.partnerName = source.readString();
        this.nickname = source.readString();
        this.shopLevel = source.readInt();
        this.shopLevelTitle = source.readString();
        this.dynamicImage = source.readString();
        this.secondDescription = source.readString();
        this.androidJumpLink = source.readString();
        this.dynamicType = source.readInt();
        this.dynamicContent = source.readString();
        this.dynamicExperienceTime = source.readString();
    }

    @Override
    public int describeContents() {
        // Zero means no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.username);
        dest.writeString(this.partnerName);
        dest.writeString(this.nickname);
        dest.writeInt(this.shopLevel);
        dest.writeString(this.shopLevelTitle);
        dest.writeString(this.dynamicImage);
        dest.writeString(this.secondDescription);
        dest.writeString(this.androidJumpLink);
        dest.writeInt(this.dynamicType);
        dest.writeString(this.dynamicContent);
        dest.writeString(this.dynamicExperienceTime);
    }

    /**
     * Lets the framework unmarshal instances through the protected constructor and allocate arrays
     * of the right size.
     */
    public static final Creator<CustomerMomentBean> CREATOR = new Creator<CustomerMomentBean>() {
        @Override
        public CustomerMomentBean createFromParcel(Parcel source) {
            return new CustomerMomentBean(source);
        }

        @Override
        public CustomerMomentBean[] newArray(int size) {
            return new CustomerMomentBean[size];
        }
    };
}
