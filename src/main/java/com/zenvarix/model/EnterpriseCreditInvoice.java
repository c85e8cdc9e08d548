/*
 * Holds a company's invoice details, namely title, tax number, registered address, phone, bank and
 * account, as six strings. They are parceled in declaration order, and the Parcel constructor
 * reads them back in the same order.
 */
package com.zenvarix.model;

import android.os.Parcel;
import android.os.Parcelable;

public class EnterpriseCreditInvoice implements Parcelable {
    public String invoiceTitle;
    public String invoiceTax;
    public String companyRegistrationAddress;
    public String companyMobile;
    public String bank;
    public String account;

    public EnterpriseCreditInvoice() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.invoiceTitle);
        dest.writeString(this.invoiceTax);
        dest.writeString(this.companyRegistrationAddress);
        dest.writeString(this.companyMobile);
        dest.writeString(this.bank);
        dest.writeString(this.account);
    }

    /**
     * Each readString takes the next string in write order, so swapping two lines here would
     * silently swap those two fields.
     */
    protected EnterpriseCreditInvoice(Parcel in) {
        this.invoiceTitle = in.readString();
        this.invoiceTax = in.readString();
        this.companyRegistrationAddress = in.readString();
        this.companyMobile = in.readString();
        this.bank = in.readString();
        this.account = in.readString();
    }

    public static final Creator<EnterpriseCreditInvoice> CREATOR = new Creator<EnterpriseCreditInvoice>() {
        @Override
        public EnterpriseCreditInvoice createFromParcel(Parcel source) {
            return new EnterpriseCreditInvoice(source);
        }

        @Override
        public EnterpriseCreditInvoice[] newArray(int size) {
            return new EnterpriseCreditInvoice[size];
        }
    };
}
