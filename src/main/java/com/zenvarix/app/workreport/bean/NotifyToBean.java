/*
 * Parcelable record for a person to notify. It holds identity, contact and partner fields, plus a
 * sourceType string that takes one of three constant codes. Parcel writing and both reading paths
 * use the same field order, which begins with sourceType and differs from the declaration order.
 */
package com.zenvarix.app.workreport.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class NotifyToBean implements Parcelable {
    /**
     * sourceType codes: 1 is for internal companions, 2 for customer-side visit companions and 3
     * for participants in meetings and similar events.
     */
    public static final String INNER_VISIT_TYPE = "1";//内部同行人
    public static final String CUSTOMER_VISIT_TYPE = "2";//客户陪访人
    public static final String PARTICIPANTS_VISIT_TYPE = "3";//会议等参与人

    public String email;

    public String nickname;

    public String username;

    public String sourceType;

    public String oaUsername;

    public String partnerCode;

    public String partnerName;


    public NotifyToBean() {
    }

    /**
     * Refills an existing instance; it must read in exactly the order writeToParcel writes, since
     * the strings carry no field names.
     */
    public void readFromParcel(Parcel in) {
        this.sourceType = in.readString();
        this.username = in.readString();
        this.nickname = in.readString();
        this.email = in.readString();
        this.oaUsername = in.readString();
        this.partnerCode = in.readString();
        this.partnerName = in.readString();
    }

    protected NotifyToBean(Parcel in) {
        this.sourceType = in.readString();
        this.username = in.readString();
        this.nickname = in.readString();
        this.email = in.readString();
        this.oaUsername = in.readString();
        this.partnerCode = in.readString();
        this.partnerName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.sourceType);
        dest.writeString(this.username);
        dest.writeString(this.nickname);
        dest.writeString(this.email);
        dest.writeString(this.oaUsername);
        dest.writeString(this.partnerCode);
        dest.writeString(this.partnerName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets the platform recreate instances through the protected Parcel constructor.
     */
    public static final Creator<NotifyToBean> CREATOR = new Creator<NotifyToBean>() {
        @Override
        public NotifyToBean createFromParcel(Parcel source) {
            return new NotifyToBean(source);
        }

        @Override
        public NotifyToBean[] newArray(int size) {
            return new NotifyToBean[size];
        }
    };
}
