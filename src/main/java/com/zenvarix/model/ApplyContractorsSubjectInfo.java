/*
 * Collects the company details, document images, address codes and names, and local file paths of
 * an application form, and round-trips all of them through a Parcel. Two int flags come first:
 * eventFromFragment records which of two source screens produced the object, and perfection_status
 * decides through isNeedWriteCompanyInfo whether company details still have to be filled in.
 * Uploaded documents exist both as URL strings and as nested CommonImageUrl objects. writeToParcel
 * and the Parcel constructor list every field in the same order, so a new field must be added at
 * matching positions in both.
 */
package com.zenvarix.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ApplyContractorsSubjectInfo implements Parcelable {

    /**
     * Compared against perfection_status; a value of 0 means company details are still required.
     */
    public static final int NEED_SHOWCOMMPANY_FRAG = 0;

    /**
     * Has the same value 0 as NEED_SHOWCOMMPANY_FRAG, but it is compared against
     * eventFromFragment, not perfection_status.
     */
    public static final int EVENT_FORM_FRAGMENT_COMPANY = 0;

    public static final int EVENT_FORM_FRAGMENT_CONTRACTORS = 1;

    /**
     * Defaults to the company source, so an object built with the no-argument constructor reports
     * 0 until a caller changes it.
     */
    public int eventFromFragment = EVENT_FORM_FRAGMENT_COMPANY;

    public int perfection_status;

    // 店铺名称
    public String store_name;

    // 法人
    public String legal_representative;

    // 注册资本
    public String registered_capital;

    // 注册地址
    public String address;

    // 经营范围
    public String sales_scope;

    // 线下年销售额
    public String annual_sales;

    // 营业执照
    public String business_license;

    // 三证合一
    public String three_business_license_url;

    // 法人身份证
    public String legal_id_card_url;

    // 后台返回的数据
    public CommonImageUrl three_business_license;

    public CommonImageUrl legal_id_card;

    // 协议
    public String agreement_url;

    // 营业执照本地路径
    public String business_license_localpath;

    // 法人身份证本地路径
    public String legal_id_card_localpath;

    // 省Code
    public String province_code;

    // 市Code
    public String city_code;

    // 区域Code
    public String district_code;

    // 街道Code
    public String street_code;

    // 省Name
    public String province_name;

    // 市Name
    public String city_name;

    // 区域Name
    public String district_name;

    // 街道Name
    public String street_name;

    /**
     * Returns true only when perfection_status equals 0. A new object, whose int field defaults to
     * 0, returns true, while a status of 1 returns false.
     */
    public boolean isNeedWriteCompanyInfo() {
        return perfection_status == NEED_SHOWCOMMPANY_FRAG;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.eventFromFragment);
        dest.writeInt(this.perfection_status);
        dest.writeString(this.store_name);
        dest.writeString(this.legal_representative);
        dest.writeString(this.registered_capital);
        dest.writeString(this.address);
        dest.writeString(this.sales_scope);
        dest.writeString(this.annual_sales);
        dest.writeString(this.business_license);
        dest.writeString(this.three_business_license_url);
        dest.writeString(this.legal_id_card_url);
        // Nested objects are written with their type information so readParcelable can rebuild
        // them. A null field is written as null and reads back as null.
        dest.writeParcelable(this.three_business_license, flags);
        dest.writeParcelable(this.legal_id_card, flags);
        dest.writeString(this.agreement_url);
        dest.writeString(this.business_license_localpath);
        dest.writeString(this.legal_id_card_localpath);
        dest.writeString(this.province_code);
        dest.writeString(this.city_code);
        dest.writeString(this.district_code);
        dest.writeString(this.street_code);
        dest.writeString(this.province_name);
        dest.writeString(this.city_name);
        dest.writeString(this.district_name);
        dest.writeString(this.street_name);
    }

    public ApplyContractorsSubjectInfo() {
    }

    protected ApplyContractorsSubjectInfo(Parcel in) {
        this.eventFromFragment = in.readInt();
        this.perfection_status = in.readInt();
        this.store_name = in.readString();
        this.legal_representative = in.readString();
        this.registered_capital = in.readString();
        this.address = in.readString();
        this.sales_scope = in.readString();
        this.annual_sales = in.readString();
        this.business_license = in.readString();
        this.three_business_license_url = in.readString();
        this.legal_id_card_url = in.readString();

        // The class loader of CommonImageUrl is passed so the nested type can be resolved during
        // reading.
        this.three_business_license = in.readParcelable(CommonImageUrl.class.getClassLoader());
        this.legal_id_card = in.readParcelable(CommonImageUrl.class.getClassLoader());

        this.agreement_url = in.readString();
        this.business_license_localpath = in.readString();
        this.legal_id_card_localpath = in.readString();
        this.province_code = in.readString();
        this.city_code = in.readString();
        this.district_code = in.readString();
        this.street_code = in.readString();
        this.province_name = in.readString();
        this.city_name = in.readString();
        this.district_name = in.readString();
        this.street_name = in.readString();
    }

    public static final Parcelable.Creator<ApplyContractorsSubjectInfo> CREATOR = new Parcelable.Creator<ApplyContractorsSubjectInfo>() {
        @Override
        public ApplyContractorsSubjectInfo createFromParcel(Parcel source) {
            return new ApplyContractorsSubjectInfo(source);
        }

        @Override
        public ApplyContractorsSubjectInfo[] newArray(int size) {
            return new ApplyContractorsSubjectInfo[size];
        }
    };
}
