/*
 * Describes a place as a city, region or unknown entry by a type code, with its id and name and
 * optionally a parent id and name. It parcels all five fields, the int type followed by four
 * strings, in one order shared by writeToParcel, the Parcel constructor and readFromParcel.
 * isCity, isRegion and isUnRegion each compare type with one constant.
 */
package com.zenvarix.customer.ui.contracts.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RegionBean implements Parcelable {

    public  final static int TYPE_CITY=17;//城市
    public  final static  int TYPE_REGION=18;//区域
    public  final static  int TYPE_NO_REGION=19;//未知

    /**
     * Defaults to 0 under the no-argument constructor, which matches no TYPE_ constant, so all
     * three checks return false until it is set.
     */
    public int type;

    public String region_id="";
    public String region_name="";
    public String parent_id="";
    public String parent_name="";

    /**
     * Leaves parent_id and parent_name at their empty-string defaults.
     */
    public RegionBean(int type, String region_id, String region_name) {
        this.type = type;
        this.region_id = region_id;
        this.region_name = region_name;
    }

    public RegionBean(int type, String region_id, String region_name,String parent_id, String parent_name) {
        this.type = type;
        this.region_id = region_id;
        this.region_name = region_name;
        this.parent_id=parent_id;
        this.parent_name=parent_name;
    }

    /**
     * Overwrites every field, including the empty-string defaults, with values read in
     * writeToParcel's order.
     */
    public void readFromParcel(Parcel source) {
        this.type = source.readInt();
        this.region_id = source.readString();
        this.region_name = source.readString();
        this.parent_id = source.readString();
        this.parent_name = source.readString();
    }

    public RegionBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean isCity(){
        return this.type==TYPE_CITY;
    }
    public boolean isRegion(){
        return this.type==TYPE_REGION;
    }

    public boolean isUnRegion(){
        return this.type==TYPE_NO_REGION;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeString(this.region_id);
        dest.writeString(this.region_name);
        dest.writeString(this.parent_id);
        dest.writeString(this.parent_name);
    }

    protected RegionBean(Parcel in) {
        this.type = in.readInt();
        this.region_id = in.readString();
        this.region_name = in.readString();
        this.parent_id = in.readString();
        this.parent_name = in.readString();
    }

    public static final Creator<RegionBean> CREATOR = new Creator<RegionBean>() {
        @Override
        public RegionBean createFromParcel(Parcel source) {
            return new RegionBean(source);
        }

        @Override
        public RegionBean[] newArray(int size) {
            return new RegionBean[size];
        }
    };
}
