/*
 * Holds a company's invoice details (title, tax number, registered address, landline, bank and
 * account) as public strings. It can be passed between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must handle the six fields in the same order.
 */
package com.zenvarix.app.workreport.model;

import android.os.Parcel;
import android.os.Parcelable;

public class EnterpriseCreditInvoice implements Parcelable {
    /**
     * 发票抬头
     */
    public String invoiceTitle;
    /**
     * 单位税号
     */
    public String invoiceTax;
    /**
     * 注册地址
     */
    public String companyRegistrationAddress;
    /**
     * 固话
     */
    public String companyMobile;

    /**
     * 开户行
     */
    public String bank;

    /**
     * 银行账号
     */
    public String account;

    public EnterpriseCreditInvoice() {
    }

    /**
     * Reads the strings in exactly the order writeToParcel writes them. Swapping any two reads
     * would put, for example, the tax number into the title field.
     */
    protected EnterpriseCreditInvoice(Parcel in) {
        invoiceTitle = in.readString();
        invoiceTax = in.readString();
        companyRegistrationAddress = in.readString();
        companyMobile = in.readString();
        bank = in.readString();
        account = in.readString();
    }

    /**
     * Parcelable requires this static CREATOR to rebuild instances and arrays when they are read
     * back from a Parcel.
     */
    public static final Creator<EnterpriseCreditInvoice> CREATOR = new Creator<EnterpriseCreditInvoice>() {
        @Override
        public EnterpriseCreditInvoice createFromParcel(Parcel in) {
            return new EnterpriseCreditInvoice(in);
        }

        @Override
        public EnterpriseCreditInvoice[] newArray(int size) {
            return new EnterpriseCreditInvoice[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because the object holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(invoiceTitle);
        dest.writeString(invoiceTax);
        dest.writeString(companyRegistrationAddress);
        dest.writeString(companyMobile);
        dest.writeString(bank);
        dest.writeString(account);
    }
}
