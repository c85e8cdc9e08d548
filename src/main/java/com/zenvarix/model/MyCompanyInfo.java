/*
 * Holds a company profile as nine text fields and two CommonImageUrl images, passed between
 * components as a Parcelable. The constructor reads the strings and the nested images in the order
 * writeToParcel writes them. The images go through writeParcelable, so either may be null.
 */
package com.zenvarix.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MyCompanyInfo implements Parcelable {

    public String store_name;
    public String legal_representative;
    public String registered_capital;
    public String register_region;
    public String sales_scope;
    public String annual_sales;
    public String business_license;
    public CommonImageUrl legal_id_card;
    public CommonImageUrl three_business_license;
    public String people_num;
    public String business_type;

    public MyCompanyInfo() {
    }

    protected MyCompanyInfo(Parcel in) {
        store_name = in.readString();
        legal_representative = in.readString();
        registered_capital = in.readString();
        register_region = in.readString();
        sales_scope = in.readString();
        annual_sales = in.readString();
        business_license = in.readString();
        // Passes CommonImageUrl's class loader so the nested class can be found when it is
        // recreated. These two reads must stay between business_license and people_num to match
        // the write order.
        legal_id_card = in.readParcelable(CommonImageUrl.class.getClassLoader());
        three_business_license = in.readParcelable(CommonImageUrl.class.getClassLoader());
        people_num = in.readString();
        business_type = in.readString();
    }

    public static final Creator<MyCompanyInfo> CREATOR = new Creator<MyCompanyInfo>() {
        @Override
        public MyCompanyInfo createFromParcel(Parcel in) {
            return new MyCompanyInfo(in);
        }

        @Override
        public MyCompanyInfo[] newArray(int size) {
            return new MyCompanyInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(store_name);
        dest.writeString(legal_representative);
        dest.writeString(registered_capital);
        dest.writeString(register_region);
        dest.writeString(sales_scope);
        dest.writeString(annual_sales);
        dest.writeString(business_license);
        // Writes the class name and then the object's data, or a null marker when the field is
        // null.
        dest.writeParcelable(legal_id_card, flags);
        dest.writeParcelable(three_business_license, flags);
        dest.writeString(people_num);
        dest.writeString(business_type);
    }
}
