/*
 * Wraps a list of StoreBean items for an Android Parcel using the untyped writeList and readList
 * calls, which tag each element with its type so it can be rebuilt with StoreBean's class loader.
 */
package com.zenvarix.app.workreport.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class BaseStoreNameList implements Parcelable {
    public List<StoreBean> list;

    public BaseStoreNameList() {
    }

    protected BaseStoreNameList(Parcel in) {
        // The list is created before readList fills it, so a list written as null comes back as an
        // empty list rather than null.
        list = new ArrayList<>();
        in.readList(list, StoreBean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(list);
    }

    public static final Creator<BaseStoreNameList> CREATOR = new Creator<BaseStoreNameList>() {
        @Override
        public BaseStoreNameList createFromParcel(Parcel in) {
            return new BaseStoreNameList(in);
        }

        @Override
        public BaseStoreNameList[] newArray(int size) {
            return new BaseStoreNameList[size];
        }
    };
}
