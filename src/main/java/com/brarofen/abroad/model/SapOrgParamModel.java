/*
 * Bundles the sale organization list with five lists of parameter entries and moves them through a
 * Parcel. writeToParcel writes the six lists in field order, and the Parcel constructor reads them
 * back in the same order, each with its element type's CREATOR. Five of the lists share
 * ParamsBean.CREATOR, so swapping two of those lines would raise no error but would put entries
 * into the wrong list.
 */
package com.brarofen.abroad.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenvarix.common.saleorg.SaleOrgBean;

import java.util.List;

public class SapOrgParamModel implements Parcelable {
    public List<SaleOrgBean> data;
    public List<ParamsBean> sap_delivery_factory;
    public List<ParamsBean> sap_ship_condition;
    public List<ParamsBean> customer_type; //客户类型
    public List<ParamsBean> clause; //条款
    public List<ParamsBean> currency; //币别

    public SapOrgParamModel() {
    }

    protected SapOrgParamModel(Parcel in) {
        // SaleOrgBean.CREATOR rebuilds the first list. Any list written as null is restored as
        // null rather than empty.
        this.data = in.createTypedArrayList(SaleOrgBean.CREATOR);
        this.sap_delivery_factory = in.createTypedArrayList(ParamsBean.CREATOR);
        this.sap_ship_condition = in.createTypedArrayList(ParamsBean.CREATOR);
        this.customer_type = in.createTypedArrayList(ParamsBean.CREATOR);
        this.clause = in.createTypedArrayList(ParamsBean.CREATOR);
        this.currency = in.createTypedArrayList(ParamsBean.CREATOR);
    }

    public static final Creator<SapOrgParamModel> CREATOR = new Creator<SapOrgParamModel>() {
        @Override
        public SapOrgParamModel createFromParcel(Parcel source) {
            return new SapOrgParamModel(source);
        }

        @Override
        public SapOrgParamModel[] newArray(int size) {
            return new SapOrgParamModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.data);
        dest.writeTypedList(this.sap_delivery_factory);
        dest.writeTypedList(this.sap_ship_condition);
        dest.writeTypedList(this.customer_type);
        dest.writeTypedList(this.clause);
        dest.writeTypedList(this.currency);
    }
}
