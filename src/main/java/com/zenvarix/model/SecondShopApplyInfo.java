/*
 * Holds a second-shop application: shop, contact and user names, mobile numbers, assist, two image
 * URLs, the region address, the is_apply string and an optional Location. writeToParcel and the
 * Parcel constructor move these ten fields in one order. The CHECK_* constants name the states "0"
 * to "3" as strings.
 */
package com.zenvarix.model;

import android.os.Parcel;
import android.os.Parcelable;

import javax.annotation.Nullable;

public class SecondShopApplyInfo implements Parcelable {

    public String shop_name;
    public String contact_name;
    public String user_name;
    public String[] mobile = null;
    public String assist;
    public String big_img_url = "";
    public String small_img_url = "";
    public String region_address;
    public String is_apply;
    @Nullable
    public Location location;

    /**
     * These are strings, so comparing one with another string needs equals rather than ==.
     */
    public static final String CHECK_CANCELED = "0"; //已撤销
    public static final String CHECK_ING = "1"; // 审核中
    public static final String CHECK_REJECT = "2"; //审核拒绝
    public static final String CHECK_PASS = "3"; // 审核通过

    public SecondShopApplyInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.shop_name);
        parcel.writeString(this.contact_name);
        parcel.writeString(this.user_name);
        // writeStringArray writes -1 for a null array, which createStringArray turns back into
        // null, so unlike PushedOrderItem no separate length prefix is needed.
        parcel.writeStringArray(this.mobile);
        parcel.writeString(this.assist);
        parcel.writeString(this.big_img_url);
        parcel.writeString(this.small_img_url);
        parcel.writeString(this.region_address);
        parcel.writeString(this.is_apply);
        parcel.writeParcelable(this.location, i);
    }

    protected SecondShopApplyInfo(Parcel parcel) {
        this.shop_name = parcel.readString();
        this.contact_name = parcel.readString();
        this.user_name = parcel.readString();
        this.mobile = parcel.createStringArray();
        this.assist = parcel.readString();
        this.big_img_url = parcel.readString();
        this.small_img_url = parcel.readString();
        this.region_address = parcel.readString();
        this.is_apply = parcel.readString();
        // Location's class loader resolves the class name written by writeParcelable; when
        // location was null the result is null, which the @Nullable annotation allows for.
        this.location = parcel.readParcelable(Location.class.getClassLoader());
    }

    public static final Creator<SecondShopApplyInfo> CREATOR = new Creator<SecondShopApplyInfo>() {
        @Override
        public SecondShopApplyInfo createFromParcel(Parcel parcel) {
            return new SecondShopApplyInfo(parcel);
        }

        @Override
        public SecondShopApplyInfo[] newArray(int i) {
            return new SecondShopApplyInfo[i];
        }
    };
}
