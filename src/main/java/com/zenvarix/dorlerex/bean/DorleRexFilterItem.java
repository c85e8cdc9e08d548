/*
 * Holds a filter entry with a number, a name and a list of region tree nodes, passed through an
 * Android Parcel as no, name, then the region list. The region list is written with writeTypedList
 * and rebuilt with RegionList.CREATOR, so each node brings its whole child subtree with it.
 */
package com.zenvarix.dorlerex.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class DorleRexFilterItem implements Parcelable {
    public int no;
    public String name;
    public List<DorleRexFilterConditionBean.RegionList> regionList;//区域再多层级

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.no);
        dest.writeString(this.name);
        dest.writeTypedList(this.regionList);
    }

    public DorleRexFilterItem() {
    }

    /**
     * Stores the given list reference as it is, so the caller's later changes to that list show
     * through this item.
     */
    public DorleRexFilterItem(int no, String name, List<DorleRexFilterConditionBean.RegionList> regionList) {
        this.no = no;
        this.name = name;
        this.regionList = regionList;
    }

    protected DorleRexFilterItem(Parcel in) {
        this.no = in.readInt();
        this.name = in.readString();
        this.regionList = in.createTypedArrayList(DorleRexFilterConditionBean.RegionList.CREATOR);
    }

    public static final Creator<DorleRexFilterItem> CREATOR = new Creator<DorleRexFilterItem>() {
        @Override
        public DorleRexFilterItem createFromParcel(Parcel source) {
            return new DorleRexFilterItem(source);
        }

        @Override
        public DorleRexFilterItem[] newArray(int size) {
            return new DorleRexFilterItem[size];
        }
    };
}
