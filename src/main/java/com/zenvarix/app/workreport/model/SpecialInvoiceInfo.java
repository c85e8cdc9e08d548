/*
 * Holds the details of one invoice record and passes them through a Parcel: consignee and
 * notification contacts, enterprise and tax data, bank data, and a four-level region given both as
 * codes and as names. Every field is a String, so writeToParcel and the Parcel constructor are two
 * matching runs of writeString and readString over the same twenty-four fields in the same order.
 * Because every entry has the same type, a mismatch in order would not throw; it would quietly
 * shift each value into a neighbouring field.
 */
package com.zenvarix.app.workreport.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SpecialInvoiceInfo implements Parcelable {

    public String consignee;
    public String consigneeAddress;
    public String consigneePhone;
    public String createTime;
    public String enterpriseId;
    public String enterpriseLandline;
    public String enterpriseRegistryAddress;
    public String invoiceId;
    public String invoiceType;
    public String notifyMail;
    public String notifyPhone;
    public String taxNo;
    public String title;
    public String updateTime;
    public String bankName;
    public String cardNo;
    /**
     * The region is stored twice, first as four codes and then as four names, each running from
     * province down to street. Nothing in this class checks that a code agrees with its name.
     */
    public String provinceCode;
    public String cityCode;
    public String areaCode;
    public String streetCode;
    public String provinceName;
    public String cityName;
    public String areaName;
    public String streetName;

    public SpecialInvoiceInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format, and the Parcel constructor reads the same twenty-four
        // strings back in exactly this sequence. A null field is written as a null string and read
        // back as null.
        dest.writeString(this.consignee);
        dest.writeString(this.consigneeAddress);
        dest.writeString(this.consigneePhone);
        dest.writeString(this.createTime);
        dest.writeString(this.enterpriseId);
        dest.writeString(this.enterpriseLandline);
        dest.writeString(this.enterpriseRegistryAddress);
        dest.writeString(this.invoiceId);
        dest.writeString(this.invoiceType);
        dest.writeString(this.notifyMail);
        dest.writeString(this.notifyPhone);
        dest.writeString(this.taxNo);
        dest.writeString(this.title);
        dest.writeString(this.updateTime);
        dest.writeString(this.bankName);
        dest.writeString(this.cardNo);
        dest.writeString(this.provinceCode);
        dest.writeString(this.cityCode);
        dest.writeString(this.areaCode);
        dest.writeString(this.streetCode);
        dest.writeString(this.provinceName);
        dest.writeString(this.cityName);
        dest.writeString(this.areaName);
        dest.writeString(this.streetName);
    }

    /**
     * Protected, so code outside the package and its subclasses gets instances from a Parcel
     * through CREATOR rather than calling this directly.
     */
    protected SpecialInvoiceInfo(Parcel in) {
        this.consignee = in.readString();
        this.consigneeAddress = in.readString();
        this.consigneePhone = in.readString();
        this.createTime = in.readString();
        this.enterpriseId = in.readString();
        this.enterpriseLandline = in.readString();
        this.enterpriseRegistryAddress = in.readString();
        this.invoiceId = in.readString();
        this.invoiceType = in.readString();
        this.notifyMail = in.readString();
        this.notifyPhone = in.readString();
        this.taxNo = in.readString();
        this.title = in.readString();
        this.updateTime = in.readString();
        this.bankName = in.readString();
        this.cardNo = in.readString();
        this.provinceCode = in.readString();
        this.cityCode = in.readString();
        this.areaCode = in.readString();
        this.streetCode = in.readString();
        this.provinceName = in.readString();
        this.cityName = in.readString();
        this.areaName = in.readString();
        this.streetName = in.readString();
    }

    public static final Creator<SpecialInvoiceInfo> CREATOR = new Creator<SpecialInvoiceInfo>() {
        @Override
        public SpecialInvoiceInfo createFromParcel(Parcel source) {
            return new SpecialInvoiceInfo(source);
        }

        @Override
        public SpecialInvoiceInfo[] newArray(int size) {
            return new SpecialInvoiceInfo[size];
        }
    };
}
