/*
 * Holds a sell number with a list of brand sell items and moves both across Android Parcels. Each
 * BriefSellItemsBean writes its two strings and then its two nullable Integers, and the outer
 * model writes its string and then the item list through writeList. Objects come back either
 * through the CREATOR constructors or through readFromParcel on an existing instance, and both
 * paths read the same sequence. A reader that takes the values in any other order gets them in the
 * wrong fields.
 */
package com.zenvarix.app.workreport.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class BrandSellModel implements Parcelable {
    public String manageSellNo;
    /**
     * Written with writeList, which tags each element with its class. A null list writes no
     * elements and is read back as an empty ArrayList, not as null.
     */
    public List<BriefSellItemsBean> briefSellItems;

    public static class BriefSellItemsBean implements Parcelable {

        public String sellItemId;
        public String brandName;
        /**
         * Boxed so that a missing value can be carried: writeValue records a null tag and
         * readValue returns null, as it does for brandType.
         */
        public Integer skuNum;
        public Integer brandType;

        public static final Creator<BriefSellItemsBean> CREATOR = new Creator<BriefSellItemsBean>() {
            @Override
            public BriefSellItemsBean createFromParcel(Parcel in) {
                return new BriefSellItemsBean(in);
            }

            @Override
            public BriefSellItemsBean[] newArray(int size) {
                return new BriefSellItemsBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Reads two strings and then two Integers, the same order that writeToParcel writes them.
         */
        public void readFromParcel(Parcel source) {
            sellItemId = source.readString();
            brandName = source.readString();
            skuNum = (Integer) source.readValue(Integer.class.getClassLoader());
            brandType = (Integer) source.readValue(Integer.class.getClassLoader());
        }

        public BriefSellItemsBean() {
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(sellItemId);
            dest.writeString(brandName);
            dest.writeValue(skuNum);
            dest.writeValue(brandType);
        }

        protected BriefSellItemsBean(Parcel in) {
            this.sellItemId = in.readString();
            this.brandName = in.readString();
            this.skuNum = (Integer) in.readValue(Integer.class.getClassLoader());
            this.brandType = (Integer) in.readValue(Integer.class.getClassLoader());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void readFromParcel(Parcel source) {
        manageSellNo = source.readString();
        this.briefSellItems = new ArrayList<BriefSellItemsBean>();
        // readList appends into the list it is given, which is why a fresh ArrayList is created
        // first. It needs BriefSellItemsBean's class loader to rebuild each class-tagged element.
        source.readList(this.briefSellItems, BriefSellItemsBean.class.getClassLoader());
    }

    public BrandSellModel() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(manageSellNo);
        dest.writeList(briefSellItems);
    }

    protected BrandSellModel(Parcel in) {
        this.manageSellNo = in.readString();
        this.briefSellItems = new ArrayList<BriefSellItemsBean>();
        in.readList(this.briefSellItems, BriefSellItemsBean.class.getClassLoader());
    }

    public static final Creator<BrandSellModel> CREATOR = new Creator<BrandSellModel>() {
        @Override
        public BrandSellModel createFromParcel(Parcel source) {
            return new BrandSellModel(source);
        }

        @Override
        public BrandSellModel[] newArray(int size) {
            return new BrandSellModel[size];
        }
    };
}
