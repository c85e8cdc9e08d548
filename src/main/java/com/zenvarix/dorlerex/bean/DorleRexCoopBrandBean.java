/*
 * Carries one cooperating brand's code, name, share ratio and two free-text descriptions through a
 * Parcel. writeToParcel and both readers handle the five strings in the same fixed order, and
 * CREATOR builds new instances through the protected constructor.
 */
package com.zenvarix.dorlerex.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DorleRexCoopBrandBean implements Parcelable {
    public String brandCode;
    public String brandName;
    /**
     * The ratio is kept as a String, so it travels as text and is not parsed here.
     */
    public String platPocketRatio;//平台分成占比
    public String productStrDesc;//市场内主打品类、付费等级
    public String otherDesc;//他牌SKU、开拓年份

    public DorleRexCoopBrandBean() {

    }

    /**
     * The read order must match writeToParcel, or the values shift into the wrong fields.
     */
    public void readFromParcel(Parcel source) {
        this.brandCode = source.readString();
        this.brandName = source.readString();
        this.platPocketRatio = source.readString();
        this.productStrDesc = source.readString();
        this.otherDesc = source.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.brandCode);
        dest.writeString(this.brandName);
        dest.writeString(this.platPocketRatio);
        dest.writeString(this.productStrDesc);
        dest.writeString(this.otherDesc);
    }

    protected DorleRexCoopBrandBean(Parcel in) {
        this.brandCode = in.readString();
        this.brandName = in.readString();
        this.platPocketRatio = in.readString();
        this.productStrDesc = in.readString();
        this.otherDesc = in.readString();
    }

    public static final Creator<DorleRexCoopBrandBean> CREATOR = new Creator<DorleRexCoopBrandBean>() {
        @Override
        public DorleRexCoopBrandBean createFromParcel(Parcel source) {
            return new DorleRexCoopBrandBean(source);
        }

        @Override
        public DorleRexCoopBrandBean[] newArray(int size) {
            return new DorleRexCoopBrandBean[size];
        }
    };
}
