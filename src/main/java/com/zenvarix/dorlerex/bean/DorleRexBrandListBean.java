/*
 * Moves a list of brand code and name pairs across a Parcel. Each BrandInfo writes its two strings
 * in a fixed order, and the outer bean writes the whole list with writeList. The Parcel
 * constructor and readFromParcel each read it back into a fresh ArrayList using the BrandInfo
 * class loader.
 */
package com.zenvarix.dorlerex.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class DorleRexBrandListBean implements Parcelable {
    /**
     * After unparcelling, the list is never null; a null list that was written comes back empty.
     */
    public List<BrandInfo> list;

    public static class BrandInfo implements Parcelable {

        public String brandCode;//客户品牌代码
        public String brandName;//客户品牌名称

        public BrandInfo() {
        }

        /**
         * brandCode must be read before brandName, which is the order writeToParcel uses.
         */
        public void readFromParcel(Parcel source) {
            this.brandCode = source.readString();
            this.brandName = source.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.brandCode);
            dest.writeString(this.brandName);
        }

        public BrandInfo(String brandCode, String brandName) {
            this.brandCode = brandCode;
            this.brandName = brandName;
        }

        protected BrandInfo(Parcel in) {
            this.brandCode = in.readString();
            this.brandName = in.readString();
        }

        public static final Creator<BrandInfo> CREATOR = new Creator<BrandInfo>() {
            @Override
            public BrandInfo createFromParcel(Parcel source) {
                return new BrandInfo(source);
            }

            @Override
            public BrandInfo[] newArray(int size) {
                return new BrandInfo[size];
            }
        };
    }

    public DorleRexBrandListBean() {

    }

    /**
     * A new list replaces any current one, so earlier entries are not kept.
     */
    public void readFromParcel(Parcel source) {
        this.list = new ArrayList<>();
        source.readList(this.list, BrandInfo.class.getClassLoader());
    }

    protected DorleRexBrandListBean(Parcel in) {
        this.list = new ArrayList<BrandInfo>();
        // readList appends into the given list and needs BrandInfo's class loader to rebuild each
        // element.
        in.readList(this.list, BrandInfo.class.getClassLoader());
    }

    public static final Creator<DorleRexBrandListBean> CREATOR = new Creator<DorleRexBrandListBean>() {
        @Override
        public DorleRexBrandListBean createFromParcel(Parcel source) {
            return new DorleRexBrandListBean(source);
        }

        @Override
        public DorleRexBrandListBean[] newArray(int size) {
            return new DorleRexBrandListBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList tags each element with its type, and both readers rely on that tag.
        dest.writeList(this.list);
    }
}
