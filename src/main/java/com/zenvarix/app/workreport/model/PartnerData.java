/*
 * Wraps a list of partners with a total, parcels both, and can build sample content as a fastjson
 * JSONObject.
 */
package com.zenvarix.app.workreport.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;

public class PartnerData implements Parcelable {
    /**
     * 合作伙伴列表
     */
    public ArrayList<PartnerInfo> list;
    /**
     * total
     */
    public int total;

    /**
     * The three list entries are one and the same PartnerInfo object, so total is 3 and a change
     * to one entry shows in all three. JSON.toJSON turns the bean into a JSONObject.
     */
    public static JSONObject generateTestData(){
        PartnerData data = new PartnerData();
        ArrayList<PartnerInfo> list = new ArrayList<>();
        PartnerInfo info = new PartnerInfo();
        info.setPartnerName("合作伙伴");
        info.setAddress("北京-北京市-西城区");
        info.setPartnerNo("1-123");
        list.add(info);
        list.add(info);
        list.add(info);
        data.list = list;
        data.total = list.size();

        return (JSONObject) JSON.toJSON(data);
    }


    public void readFromParcel(Parcel source) {
        this.list = new ArrayList<PartnerInfo>();
        // The list is created first because readList adds into an existing list. Each element was
        // written with its class name, and the PartnerInfo class loader resolves it.
        source.readList(this.list, PartnerInfo.class.getClassLoader());
        this.total = source.readInt();
    }

    public PartnerData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList tags each element with its type, unlike writeTypedList, so the reading side
        // must use readList to match.
        dest.writeList(this.list);
        dest.writeInt(this.total);
    }

    protected PartnerData(Parcel in) {
        this.list = new ArrayList<PartnerInfo>();
        in.readList(this.list, PartnerInfo.class.getClassLoader());
        this.total = in.readInt();
    }

    public static final Parcelable.Creator<PartnerData> CREATOR = new Parcelable.Creator<PartnerData>() {
        @Override
        public PartnerData createFromParcel(Parcel source) {
            return new PartnerData(source);
        }

        @Override
        public PartnerData[] newArray(int size) {
            return new PartnerData[size];
        }
    };
}
