/*
 * Models a sell record made of header fields and a list of sell items, each holding its own list
 * of SKU entries, and carries the whole tree through an Android Parcel. Each level writes its
 * fields in a fixed order and then hands its child list to writeTypedList, so the child's CREATOR
 * rebuilds it during reading. Every level offers both a Parcel constructor, used by its CREATOR,
 * and readFromParcel for refilling an existing object; both must stay in step with writeToParcel.
 */
package com.zenvarix.app.workreport.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class BrandSellGetModel implements Parcelable {
    public String manageSellNo;
    public String partnerCode;
    public String operatorName;
    /**
     * A primitive int, so unlike the boxed Integer fields below it can never be null and is
     * written with writeInt.
     */
    public int operatorType;
    public List<SellItemsBean> sellItems;

    /**
     * One item of the sell record, holding brand name and image fields plus its SKU entries in
     * skuInfo.
     */
    public static class SellItemsBean implements Parcelable {

        public String brandName;
        public String brandImg;
        public Integer skuNum;
        public Integer brandType;
        public String currency;
        public String sellItemId;
        public List<SkuInfoBean> skuInfo;

        /**
         * One SKU entry; every field except isYsSku is a String, so values such as saleCost or
         * storeNum pass through the Parcel as text without any parsing.
         */
        public static class SkuInfoBean implements Parcelable {

            public Integer isYsSku;
            public String seriesNo;
            public String skuNo;
            public String skuName;
            public String skuSeries;
            public String saleCost;
            public String storeNum;
            public String storageNum;
            public String soNum;
            public String remark;

            public SkuInfoBean() {

            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // isYsSku goes through writeValue so a null Integer survives the trip; the nine
                // strings follow in declaration order.
                dest.writeValue(this.isYsSku);
                dest.writeString(this.seriesNo);
                dest.writeString(this.skuNo);
                dest.writeString(this.skuName);
                dest.writeString(this.skuSeries);
                dest.writeString(this.saleCost);
                dest.writeString(this.storeNum);
                dest.writeString(this.storageNum);
                dest.writeString(this.soNum);
                dest.writeString(this.remark);
            }

            public void readFromParcel(Parcel source) {
                // Must read the same ten values in the same order as writeToParcel above, matching
                // the Parcel constructor field for field.
                this.isYsSku = (Integer) source.readValue(Integer.class.getClassLoader());
                this.seriesNo = source.readString();
                this.skuNo = source.readString();
                this.skuName = source.readString();
                this.skuSeries = source.readString();
                this.saleCost = source.readString();
                this.storeNum = source.readString();
                this.storageNum = source.readString();
                this.soNum = source.readString();
                this.remark = source.readString();
            }

            protected SkuInfoBean(Parcel in) {
                this.isYsSku = (Integer) in.readValue(Integer.class.getClassLoader());
                this.seriesNo = in.readString();
                this.skuNo = in.readString();
                this.skuName = in.readString();
                this.skuSeries = in.readString();
                this.saleCost = in.readString();
                this.storeNum = in.readString();
                this.storageNum = in.readString();
                this.soNum = in.readString();
                this.remark = in.readString();
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<SkuInfoBean> CREATOR = new Creator<SkuInfoBean>() {
                @Override
                public SkuInfoBean createFromParcel(Parcel source) {
                    return new SkuInfoBean(source);
                }

                @Override
                public SkuInfoBean[] newArray(int size) {
                    return new SkuInfoBean[size];
                }
            };
        }

        public SellItemsBean() {

        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.brandName);
            dest.writeString(this.brandImg);
            // skuNum and brandType are boxed and written with writeValue, which keeps null
            // distinct from zero.
            dest.writeValue(this.skuNum);
            dest.writeValue(this.brandType);
            dest.writeString(this.currency);
            dest.writeString(this.sellItemId);
            // Written last so the nested SKU list follows the six scalar fields; a null list is
            // recorded as -1 and read back as null.
            dest.writeTypedList(this.skuInfo);
        }

        public void readFromParcel(Parcel source) {
            this.brandName = source.readString();
            this.brandImg = source.readString();
            this.skuNum = (Integer) source.readValue(Integer.class.getClassLoader());
            this.brandType = (Integer) source.readValue(Integer.class.getClassLoader());
            this.currency = source.readString();
            this.sellItemId = source.readString();
            // createTypedArrayList builds each SKU entry through SkuInfoBean.CREATOR, which calls
            // the SkuInfoBean Parcel constructor.
            this.skuInfo = source.createTypedArrayList(SkuInfoBean.CREATOR);
        }

        protected SellItemsBean(Parcel in) {
            this.brandName = in.readString();
            this.brandImg = in.readString();
            this.skuNum = (Integer) in.readValue(Integer.class.getClassLoader());
            this.brandType = (Integer) in.readValue(Integer.class.getClassLoader());
            this.currency = in.readString();
            this.sellItemId = in.readString();
            this.skuInfo = in.createTypedArrayList(SkuInfoBean.CREATOR);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<SellItemsBean> CREATOR = new Creator<SellItemsBean>() {
            @Override
            public SellItemsBean createFromParcel(Parcel source) {
                return new SellItemsBean(source);
            }

            @Override
            public SellItemsBean[] newArray(int size) {
                return new SellItemsBean[size];
            }
        };
    }

    public BrandSellGetModel() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.manageSellNo);
        dest.writeString(this.partnerCode);
        dest.writeString(this.operatorName);
        // operatorType sits between the strings and the item list, so readers must take three
        // strings, then one int, then the list.
        dest.writeInt(this.operatorType);
        dest.writeTypedList(this.sellItems);
    }

    /**
     * Replaces all five fields from the Parcel, creating a new sellItems list rather than reusing
     * the old one.
     */
    public void readFromParcel(Parcel source) {
        this.manageSellNo = source.readString();
        this.partnerCode = source.readString();
        this.operatorName = source.readString();
        this.operatorType = source.readInt();
        this.sellItems = source.createTypedArrayList(SellItemsBean.CREATOR);
    }

    protected BrandSellGetModel(Parcel in) {
        this.manageSellNo = in.readString();
        this.partnerCode = in.readString();
        this.operatorName = in.readString();
        this.operatorType = in.readInt();
        // Each sell item is built by SellItemsBean.CREATOR, which in turn rebuilds that item's SKU
        // list, so the whole tree is restored in one pass.
        this.sellItems = in.createTypedArrayList(SellItemsBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The CREATOR lets Parcel readers such as readParcelable or createTypedArrayList make new
     * BrandSellGetModel objects from the Parcel constructor.
     */
    public static final Creator<BrandSellGetModel> CREATOR = new Creator<BrandSellGetModel>() {
        @Override
        public BrandSellGetModel createFromParcel(Parcel source) {
            return new BrandSellGetModel(source);
        }

        @Override
        public BrandSellGetModel[] newArray(int size) {
            return new BrandSellGetModel[size];
        }
    };
}
