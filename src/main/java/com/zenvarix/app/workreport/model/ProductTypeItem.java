/*
 * Describes a service category: its name, number, service count, sort value and the list of
 * ProductItem services it contains. The services are parceled with writeList, which stores each
 * element together with its class name. They are read back with readList into a fresh ArrayList,
 * using ProductItem's class loader. readFromParcel and the protected constructor both follow
 * writeToParcel's order.
 */
package com.zenvarix.app.workreport.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * A place order service category
 */
public class ProductTypeItem implements Parcelable {

    public String categoryName; // title name
    public String serviceCategoryNo;//服务分类no
    /**
     * serviceNum is text, and nothing here keeps it equal to the size of services.
     */
    public String serviceNum;//分类下的服务
    public String sort;//subscript
    public ArrayList<ProductItem> services;// sub class data of product,this is common list data in list

    public ProductTypeItem() {
    }

    public void readFromParcel(Parcel source) {
        categoryName = source.readString();
        serviceCategoryNo = source.readString();
        serviceNum = source.readString();
        sort = source.readString();
        // readList appends to the list it is given, so a new list is created first to drop any
        // entries already held.
        services = new ArrayList<ProductItem>();
        source.readList(services, ProductItem.class.getClassLoader());
    }

    public static final Creator<ProductTypeItem> CREATOR = new Creator<ProductTypeItem>() {
        public ProductTypeItem createFromParcel(Parcel source) {
            return new ProductTypeItem(source);
        }

        public ProductTypeItem[] newArray(int size) {
            return new ProductTypeItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.categoryName);
        dest.writeString(this.serviceCategoryNo);
        dest.writeString(this.serviceNum);
        dest.writeString(this.sort);
        // A null services list is written as a -1 count, which readList treats as zero entries, so
        // it reads back as an empty list rather than null.
        dest.writeList(this.services);
    }

    protected ProductTypeItem(Parcel in) {
        this.categoryName = in.readString();
        this.serviceCategoryNo = in.readString();
        this.serviceNum = in.readString();
        this.sort = in.readString();
        this.services = new ArrayList<ProductItem>();
        // The class loader lets readList resolve each element's stored class name to ProductItem.
        in.readList(this.services, ProductItem.class.getClassLoader());
    }
}
