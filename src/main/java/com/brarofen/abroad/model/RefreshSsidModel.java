/*
 * Carries an ssid string, an area id and an area domain as a Parcelable. writeToParcel and the
 * Parcel constructor use the order string, int, string, and any new field has to go into both at
 * the same position.
 */
package com.brarofen.abroad.model;

import android.os.Parcel;
import android.os.Parcelable;

public class RefreshSsidModel implements Parcelable{
    /**
     * 成功通过一个录入方式设备（标识基于客户使用方式
     扫描、语音、手动），则基于客户最新的三次设备录入来确定增加刷新次数，如果客户在（扫描、语音、
     手动）最新录入的三次数据为同一种，则最后三次录入方式相同，更新活动区域次数；如果客户三次录
     入方式为2-1模式，则更新两次；如果客户三次录入方式均不一致，则不更新最新的活动分区）
     */
    public String ssid;
    /**
     * 当前跟随活动中的分组Id
     */
    public int area_id;
    /**
     * 区域跟随domain域名
     */
    public String areaDomain;

    public RefreshSsidModel() {
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        dest.writeString(this.ssid);
        dest.writeInt(this.area_id);
        dest.writeString(this.areaDomain);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads back in writeToParcel's order. A string written as null reads back as null, so callers
     * cannot assume that ssid or areaDomain is non-null.
     */
    protected RefreshSsidModel(Parcel in) {
        this.ssid = in.readString();
        this.area_id = in.readInt();
        this.areaDomain = in.readString();
    }

    public static final Creator<RefreshSsidModel> CREATOR = new Creator<RefreshSsidModel>() {
        @Override
        public RefreshSsidModel createFromParcel(Parcel source) {
            return new RefreshSsidModel(source);
        }

        @Override
        public RefreshSsidModel[] newArray(int size) {
            return new RefreshSsidModel[size];
        }
    };
}
