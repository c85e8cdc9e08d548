/*
 * Carries a sub-partner's detailed profile as 23 string fields so it can be passed between Android
 * components in a Parcel. Every value, including counts, amounts and rates, is kept as text, so
 * nothing is parsed or checked here. writeToParcel and the Parcel constructor must walk the fields
 * in the same order, because a Parcel stores values by position and not by name.
 */
package com.zenvarix.customer.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AbroadSubDetailBean implements Parcelable {
    public String partner_name;
    public String country;
    public String parent_partner_code;
    public String partner_level;
    public String headquarters;
    public String cover_city;
    public String main_business;
    public String direct_store;
    public String staff;
    public String sale_staff;
    public String skill_staff;
    public String customer_num;
    public String smart_home_amount;
    public String facturer;
    public String sow;
    public String growth_rate;
    public String activity_num;
    public String account_period;
    public String quota;
    public String last_years;
    public String last_volume;
    public String before_last_years;
    public String before_last_volume;

    public AbroadSubDetailBean() {
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes each field as a string, with null allowed, in declaration order. A new field must be
     * added here and in the Parcel constructor at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.partner_name);
        dest.writeString(this.country);
        dest.writeString(this.parent_partner_code);
        dest.writeString(this.partner_level);
        dest.writeString(this.headquarters);
        dest.writeString(this.cover_city);
        dest.writeString(this.main_business);
        dest.writeString(this.direct_store);
        dest.writeString(this.staff);
        dest.writeString(this.sale_staff);
        dest.writeString(this.skill_staff);
        dest.writeString(this.customer_num);
        dest.writeString(this.smart_home_amount);
        dest.writeString(this.facturer);
        dest.writeString(this.sow);
        dest.writeString(this.growth_rate);
        dest.writeString(this.activity_num);
        dest.writeString(this.account_period);
        dest.writeString(this.quota);
        dest.writeString(this.last_years);
        dest.writeString(this.last_volume);
        dest.writeString(this.before_last_years);
        dest.writeString(this.before_last_volume);
    }

    /**
     * Reads back the 23 strings in the order writeToParcel wrote them. Since all of them are
     * strings, a mismatch fails silently: for example, swapping two reads would put the country
     * value into partner_name instead of throwing.
     */
    protected AbroadSubDetailBean(Parcel in) {
        this.partner_name = in.readString();
        this.country = in.readString();
        this.parent_partner_code = in.readString();
        this.partner_level = in.readString();
        this.headquarters = in.readString();
        this.cover_city = in.readString();
        this.main_business = in.readString();
        this.direct_store = in.readString();
        this.staff = in.readString();
        this.sale_staff = in.readString();
        this.skill_staff = in.readString();
        this.customer_num = in.readString();
        this.smart_home_amount = in.readString();
        this.facturer = in.readString();
        this.sow = in.readString();
        this.growth_rate = in.readString();
        this.activity_num = in.readString();
        this.account_period = in.readString();
        this.quota = in.readString();
        this.last_years = in.readString();
        this.last_volume = in.readString();
        this.before_last_years = in.readString();
        this.before_last_volume = in.readString();
    }

    /**
     * The Android framework uses this factory to rebuild single instances and arrays of this type
     * from a Parcel.
     */
    public static final Parcelable.Creator<AbroadSubDetailBean> CREATOR = new Parcelable.Creator<AbroadSubDetailBean>() {
        @Override
        public AbroadSubDetailBean createFromParcel(Parcel source) {
            return new AbroadSubDetailBean(source);
        }

        @Override
        public AbroadSubDetailBean[] newArray(int size) {
            return new AbroadSubDetailBean[size];
        }
    };
}
