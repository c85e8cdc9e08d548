/*
 * Groups a description string with two lists, store levels and customer channels, and parcels them
 * as one unit. The string goes first, then each list through writeTypedList. Both the constructor
 * and readFromParcel read them back in that order, each list through its matching element CREATOR.
 */
package com.zenvarix.dorlerex.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class StoreConfigBean implements Parcelable {
    public String networkLevelDesc = "";          //配置的文案
    /**
     * Null until filled; a null list is written as a null marker and comes back as null.
     */
    public ArrayList<StoreLevelBean> networkLevelList;                  //店铺层级信息列表
    public ArrayList<AbroadStoreManageFilter.AbroadStoreManageChannelInfo> customerChannelList; //客户渠道信息列表 店铺搜索

    public StoreConfigBean() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Replaces all three fields on an existing instance, creating new list objects rather than
     * adding to the current ones.
     */
    public void readFromParcel(Parcel source) {
        this.networkLevelDesc = source.readString();
        this.networkLevelList = source.createTypedArrayList(StoreLevelBean.CREATOR);
        this.customerChannelList = source.createTypedArrayList(AbroadStoreManageFilter.AbroadStoreManageChannelInfo.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.networkLevelDesc);
        dest.writeTypedList(this.networkLevelList);
        // The channel list must come after the level list, because the reader applies a different
        // CREATOR at each position.
        dest.writeTypedList(this.customerChannelList);
    }

    protected StoreConfigBean(Parcel in) {
        this.networkLevelDesc = in.readString();
        this.networkLevelList = in.createTypedArrayList(StoreLevelBean.CREATOR);
        this.customerChannelList = in.createTypedArrayList(AbroadStoreManageFilter.AbroadStoreManageChannelInfo.CREATOR);
    }

    public static final Creator<StoreConfigBean> CREATOR = new Creator<StoreConfigBean>() {
        @Override
        public StoreConfigBean createFromParcel(Parcel source) {
            return new StoreConfigBean(source);
        }

        @Override
        public StoreConfigBean[] newArray(int size) {
            return new StoreConfigBean[size];
        }
    };
}
