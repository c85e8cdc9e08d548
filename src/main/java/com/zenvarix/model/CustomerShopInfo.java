/*
 * Describes one shop: its name, account, contacts, images and address, which is split into
 * province, city, district and street codes and names plus a nested Location. The whole object is
 * parceled in declaration order. Strings go one by one, location goes through its own Parcelable
 * code, and the hasClient flag goes as a single byte. writeToParcel and the Parcel constructor
 * must stay in step, field for field.
 */
package com.zenvarix.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CustomerShopInfo implements Parcelable {
    public String shopName; // 店铺名称
    public String username;   // 账号
    public String contactName; //联系人姓名
    public String registerMobile; // 联系人手机
    /**
     * The "" defaults of address and small hold only for the no-argument constructor, because
     * unparceling replaces them with the written values.
     */
    public String address = "";
    public String assist; // 门店英文名
    public String small = "";
    public String big;
    public String regionAddress; //地址信息数组，
    public String provinceCode;
    public String cityCode;
    public String districtCode;
    public String streetCode;
    public String provinceName;
    public String cityName;
    public String districtName;
    public String streetName;
    public Location location;
    public String shopCode;
    public String contactMobile; //联系人手机
    /**
     * Starts false for new objects, and the parcel code carries it across as one byte.
     */
    public boolean hasClient = false; // 是否已为客户

    public CustomerShopInfo() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.shopName);
        dest.writeString(this.username);
        dest.writeString(this.contactName);
        dest.writeString(this.registerMobile);
        dest.writeString(this.address);
        dest.writeString(this.assist);
        dest.writeString(this.small);
        dest.writeString(this.big);
        dest.writeString(this.regionAddress);
        dest.writeString(this.provinceCode);
        dest.writeString(this.cityCode);
        dest.writeString(this.districtCode);
        dest.writeString(this.streetCode);
        dest.writeString(this.provinceName);
        dest.writeString(this.cityName);
        dest.writeString(this.districtName);
        dest.writeString(this.streetName);
        dest.writeParcelable(this.location, flags);
        dest.writeString(this.shopCode);
        dest.writeString(this.contactMobile);
        // Parcel is given the boolean as a byte, 1 or 0, which the constructor turns back with !=
        // 0, so any nonzero byte reads as true.
        dest.writeByte(this.hasClient ? (byte) 1 : (byte) 0);
    }

    protected CustomerShopInfo(Parcel in) {
        this.shopName = in.readString();
        this.username = in.readString();
        this.contactName = in.readString();
        this.registerMobile = in.readString();
        this.address = in.readString();
        this.assist = in.readString();
        this.small = in.readString();
        this.big = in.readString();
        this.regionAddress = in.readString();
        this.provinceCode = in.readString();
        this.cityCode = in.readString();
        this.districtCode = in.readString();
        this.streetCode = in.readString();
        this.provinceName = in.readString();
        this.cityName = in.readString();
        this.districtName = in.readString();
        this.streetName = in.readString();
        // Location here is the class in this package, and its class loader lets readParcelable
        // find its CREATOR.
        this.location = in.readParcelable(Location.class.getClassLoader());
        this.shopCode = in.readString();
        this.contactMobile = in.readString();
        this.hasClient = in.readByte() != 0;
    }

    public static final Creator<CustomerShopInfo> CREATOR = new Creator<CustomerShopInfo>() {
        @Override
        public CustomerShopInfo createFromParcel(Parcel source) {
            return new CustomerShopInfo(source);
        }

        @Override
        public CustomerShopInfo[] newArray(int size) {
            return new CustomerShopInfo[size];
        }
    };

}
