/*
 * Holds one page of store search results: the stores found, a next-page indicator and a total
 * count, parcelled in that order.
 */
package com.zenvarix.dorlerex.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.sydetro.customer.model.StoreBean;

import java.util.ArrayList;

public class StoreListBean implements Parcelable {
    public ArrayList<StoreBean> list = null;   //搜索到的所有店铺
    /**
     * An int rather than a boolean; the code here passes it through the parcel without
     * interpreting it.
     */
    public int hasNextPage;       //是否还有更多店铺
    public int total;             //搜索到的店铺总数

    public StoreListBean() {

    }

    public StoreListBean(ArrayList<StoreBean> infoList) {
        // Stores the caller's list reference directly, so later changes to that list show through
        // this bean.
        this.list = infoList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The list goes first because the reader rebuilds it before the two ints; a null list is
        // written as a marker and read back as null.
        dest.writeTypedList(this.list);
        dest.writeInt(this.hasNextPage);
        dest.writeInt(this.total);
    }

    protected StoreListBean(Parcel in) {
        this.list = in.createTypedArrayList(StoreBean.CREATOR);
        this.hasNextPage = in.readInt();
        this.total = in.readInt();
    }

    public static final Creator<StoreListBean> CREATOR = new Creator<StoreListBean>() {
        @Override
        public StoreListBean createFromParcel(Parcel source) {
            return new StoreListBean(source);
        }

        @Override
        public StoreListBean[] newArray(int size) {
            return new StoreListBean[size];
        }
    };
}
