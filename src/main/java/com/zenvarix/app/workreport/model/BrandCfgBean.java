/*
 * Describes three lists, of brands, currencies and products, and lets the whole set and each entry
 * travel through an Android Parcel. The outer writeToParcel uses writeList, which tags each entry
 * with its class, while each nested bean writes its own fields in a fixed order. Both the Parcel
 * constructor and readFromParcel read the lists back in the order brand, currency, product, each
 * into a fresh ArrayList using the element class's loader. readFromParcel refills an existing
 * object instead of making a new one.
 */
package com.zenvarix.app.workreport.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class BrandCfgBean implements Parcelable {
    public List<BrandBean> brand;
    public List<CurrencyBean> currency;
    public List<ProductBean> product;


    /**
     * One brand entry; brandType is a boxed Integer so that null stays distinct from any number
     * when it passes through the Parcel.
     */
    public static class BrandBean implements Parcelable {
        public Integer brandType;
        public String brandCode;
        public String brandName;


        public BrandBean() {

        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeValue tags the value with its type, so a null brandType is written and read
            // back as null rather than failing or turning into zero.
            dest.writeValue(this.brandType);
            dest.writeString(this.brandCode);
            dest.writeString(this.brandName);
        }

        /**
         * Refills this instance from a Parcel in the same order that writeToParcel used, matching
         * the Parcel constructor below.
         */
        public void readFromParcel(Parcel source) {
            this.brandType = (Integer) source.readValue(Integer.class.getClassLoader());
            this.brandCode = source.readString();
            this.brandName = source.readString();
        }

        protected BrandBean(Parcel in) {
            this.brandType = (Integer) in.readValue(Integer.class.getClassLoader());
            this.brandCode = in.readString();
            this.brandName = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<BrandBean> CREATOR = new Creator<BrandBean>() {
            @Override
            public BrandBean createFromParcel(Parcel source) {
                return new BrandBean(source);
            }

            @Override
            public BrandBean[] newArray(int size) {
                return new BrandBean[size];
            }
        };
    }

    /**
     * One currency entry made of a code and a name, both written and read as plain strings in that
     * order.
     */
    public static class CurrencyBean implements Parcelable {
        public String currencyCode;
        public String currencyName;


        public CurrencyBean() {

        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.currencyCode);
            dest.writeString(this.currencyName);
        }

        /**
         * Overwrites both fields from the Parcel in the write order, code then name.
         */
        public void readFromParcel(Parcel source) {
            this.currencyCode = source.readString();
            this.currencyName = source.readString();
        }

        protected CurrencyBean(Parcel in) {
            this.currencyCode = in.readString();
            this.currencyName = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<CurrencyBean> CREATOR = new Creator<CurrencyBean>() {
            @Override
            public CurrencyBean createFromParcel(Parcel source) {
                return new CurrencyBean(source);
            }

            @Override
            public CurrencyBean[] newArray(int size) {
                return new CurrencyBean[size];
            }
        };
    }

    /**
     * One product entry, a code and a name, handled the same way as CurrencyBean.
     */
    public static class ProductBean implements Parcelable {
        public String productCode;
        public String productName;

        public ProductBean() {

        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.productCode);
            dest.writeString(this.productName);

        }

        /**
         * Reads productCode before productName to mirror writeToParcel.
         */
        public void readFromParcel(Parcel source) {
            this.productCode = source.readString();
            this.productName = source.readString();
        }

        protected ProductBean(Parcel in) {
            this.productCode = in.readString();
            this.productName = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ProductBean> CREATOR = new Creator<ProductBean>() {
            @Override
            public ProductBean createFromParcel(Parcel source) {
                return new ProductBean(source);
            }

            @Override
            public ProductBean[] newArray(int size) {
                return new ProductBean[size];
            }
        };
    }

    public BrandCfgBean() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList writes each element with its class name, so readList can rebuild the nested
        // beans when it is given their class loader.
        dest.writeList(this.brand);
        dest.writeList(this.currency);
        dest.writeList(this.product);
    }

    public void readFromParcel(Parcel source) {
        // Fresh lists are made before each readList call because readList only appends; a list
        // written as null therefore comes back empty, not null.
        this.brand = new ArrayList<BrandBean>();
        source.readList(this.brand, BrandBean.class.getClassLoader());
        this.currency = new ArrayList<CurrencyBean>();
        source.readList(this.currency, CurrencyBean.class.getClassLoader());
        this.product = new ArrayList<ProductBean>();
        source.readList(this.product, ProductBean.class.getClassLoader());
    }

    protected BrandCfgBean(Parcel in) {
        this.brand = new ArrayList<BrandBean>();
        in.readList(this.brand, BrandBean.class.getClassLoader());
        this.currency = new ArrayList<CurrencyBean>();
        in.readList(this.currency, CurrencyBean.class.getClassLoader());
        this.product = new ArrayList<ProductBean>();
        in.readList(this.product, ProductBean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The CREATOR goes through the Parcel constructor, not readFromParcel, to build each new
     * instance.
     */
    public static final Creator<BrandCfgBean> CREATOR = new Creator<BrandCfgBean>() {
        @Override
        public BrandCfgBean createFromParcel(Parcel source) {
            return new BrandCfgBean(source);
        }

        @Override
        public BrandCfgBean[] newArray(int size) {
            return new BrandCfgBean[size];
        }
    };
}
