/*
 * Holds a retailer's registration details (contact name and mobile, region, location, assist
 * phone, shop area, main products, chain flag and two image references) and moves them through an
 * Android Parcel, so the object can be passed between components and rebuilt on the receiving
 * side.
 */
package com.zenvarix.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MyRetailerInfo implements Parcelable {

    public String contact_name;                 //联系人名字
    public String contact_mobile;               //联系人手机
    public String register_region;
    public Location location;                      //地理位置

    public String assist;                       //协助电话
    public String shop_area;
    public String main_products;
    public String is_chain;                    //是否连锁（Y,N)
    public CommonImageUrl storefront_picture;    // 门店照地址
    public CommonImageUrl tax_registration;

    public MyRetailerInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in a fixed order. The Parcel constructor reads them back in exactly this
     * order, so adding, removing or reordering a field here needs the same change there, or every
     * later value lands in the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.contact_name);
        dest.writeString(this.contact_mobile);
        dest.writeString(this.register_region);
        // Nested parcelables are written together with their class name; a null location or image
        // reference is stored as a null marker and read back as null.
        dest.writeParcelable(this.location, flags);
        dest.writeString(this.assist);
        dest.writeString(this.shop_area);
        dest.writeString(this.main_products);
        dest.writeString(this.is_chain);
        dest.writeParcelable(this.storefront_picture, flags);
        dest.writeParcelable(this.tax_registration, flags);
    }

    /**
     * Reads the same sequence writeToParcel writes; a string field that was written as null comes
     * back as null.
     */
    protected MyRetailerInfo(Parcel in) {
        this.contact_name = in.readString();
        this.contact_mobile = in.readString();
        this.register_region = in.readString();
        // readParcelable needs a class loader that can resolve the stored class name, so the
        // loader that loaded Location is passed.
        this.location = in.readParcelable(Location.class.getClassLoader());
        this.assist = in.readString();
        this.shop_area = in.readString();
        this.main_products = in.readString();
        this.is_chain = in.readString();
        this.storefront_picture = in.readParcelable(CommonImageUrl.class.getClassLoader());
        this.tax_registration = in.readParcelable(CommonImageUrl.class.getClassLoader());
    }

    /**
     * Android looks this static field up by name to rebuild instances; newArray lets it allocate
     * typed arrays of this class.
     */
    public static final Creator<MyRetailerInfo> CREATOR = new Creator<MyRetailerInfo>() {
        @Override
        public MyRetailerInfo createFromParcel(Parcel source) {
            return new MyRetailerInfo(source);
        }

        @Override
        public MyRetailerInfo[] newArray(int size) {
            return new MyRetailerInfo[size];
        }
    };
}
