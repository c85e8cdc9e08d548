/*
 * Holds a contract template's number and URL, the per-year targets, and the names, contacts,
 * mobile numbers and addresses of the creating and signing parties, parcelled as one object.
 * writeToParcel, the Parcel constructor and readFromParcel share one order with contractYears
 * third; a field added to one of them without the others shifts every value read after it. Each
 * ContractYearBean in contractYears is parcelled through its own CREATOR.
 */
package com.zenvarix.customer.ui.contracts.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ContractTemplateBean implements Parcelable {
    public String templateNo;
    public String templateUrl;
    /**
     * Parcelled with writeTypedList, so a null list is read back as null and an empty list as
     * empty.
     */
    public List<ContractYearBean> contractYears;
    public String creatorPartnerName;
    public String creatorContactName;
    /**
     * Creator and signer details are separate string fields with no grouping object, and each
     * keeps its own slot in the parcel order.
     */
    public String creatorContactMobile;
    public String creatorAddress;
    public String signerPartnerName;
    public String signerContactName;
    public String signerContactMobile;
    public String signerAddress;
    /**
     * Refills this instance in place and must read in writeToParcel's order; it overwrites every
     * field, including contractYears, which is replaced by a new list.
     */
    public void readFromParcel(Parcel source) {
        templateNo = source.readString();
        templateUrl = source.readString();
        contractYears = source.createTypedArrayList(ContractYearBean.CREATOR);
        creatorPartnerName = source.readString();
        creatorContactName = source.readString();
        creatorContactMobile  = source.readString();
        creatorAddress = source.readString();
        signerPartnerName = source.readString();
        signerContactName = source.readString();
        signerContactMobile = source.readString();
        signerAddress = source.readString();
    }

    public ContractTemplateBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.templateNo);
        dest.writeString(this.templateUrl);
        // Writes the element count and then each element through its own writeToParcel;
        // createTypedArrayList reads that count to size the new list.
        dest.writeTypedList(this.contractYears);
        dest.writeString(this.creatorPartnerName);
        dest.writeString(this.creatorContactName);
        dest.writeString(this.creatorContactMobile);
        dest.writeString(this.creatorAddress);
        dest.writeString(this.signerPartnerName);
        dest.writeString(this.signerContactName);
        dest.writeString(this.signerContactMobile);
        dest.writeString(this.signerAddress);
    }

    protected ContractTemplateBean(Parcel in) {
        this.templateNo = in.readString();
        this.templateUrl = in.readString();
        this.contractYears = in.createTypedArrayList(ContractYearBean.CREATOR);
        this.creatorPartnerName = in.readString();
        this.creatorContactName = in.readString();
        this.creatorContactMobile = in.readString();
        this.creatorAddress = in.readString();
        this.signerPartnerName = in.readString();
        this.signerContactName = in.readString();
        this.signerContactMobile = in.readString();
        this.signerAddress = in.readString();
    }

    public static final Creator<ContractTemplateBean> CREATOR = new Creator<ContractTemplateBean>() {
        @Override
        public ContractTemplateBean createFromParcel(Parcel source) {
            return new ContractTemplateBean(source);
        }

        @Override
        public ContractTemplateBean[] newArray(int size) {
            return new ContractTemplateBean[size];
        }
    };

    /**
     * One year entry in which both the year and its target are strings, written year first, with
     * no numeric parsing done here.
     */
    public static class ContractYearBean implements Parcelable{
        public String contractYear;
        public String annualTarget;
        public void readFromParcel(Parcel source) {
            contractYear = source.readString();
            annualTarget = source.readString();
        }

        public ContractYearBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.contractYear);
            dest.writeString(this.annualTarget);
        }

        protected ContractYearBean(Parcel in) {
            this.contractYear = in.readString();
            this.annualTarget = in.readString();
        }

        /**
         * Used by createTypedArrayList in the outer class to rebuild each year entry.
         */
        public static final Creator<ContractYearBean> CREATOR = new Creator<ContractYearBean>() {
            @Override
            public ContractYearBean createFromParcel(Parcel source) {
                return new ContractYearBean(source);
            }

            @Override
            public ContractYearBean[] newArray(int size) {
                return new ContractYearBean[size];
            }
        };
    }
}
