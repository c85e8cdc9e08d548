/*
 * Describes one record of six private strings (partner, customer, and the bussiness name, number,
 * type and period) behind getters and setters, and moves it across Parcels. writeToParcel and both
 * readers use the same order, starting with bussinessName, which is not the declaration order. A
 * new field has to go in at the same position in all three. generateTestData builds a
 * BusinessCrmData sample from this class and hands it to fastjson, which reads these getters to
 * form the JSON keys.
 */
package com.zenvarix.app.workreport.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;

public class BusinessCrmInfo implements Parcelable {

    private String partnerName;
    private String customerName;
    private String bussinessName;
    private String bussinessNo;
    private String bussinessType;
    private String bussinessPeriod;

    /**
     * Fills one BusinessCrmInfo and adds that same object five times, so the list holds five
     * references to one instance and total becomes 5. JSON.toJSON then maps the BusinessCrmData,
     * whose list and total are public fields, into a JSONObject, which the cast relies on.
     */
    public static JSONObject generateTestData() {
        BusinessCrmData data = new BusinessCrmData();
        ArrayList<BusinessCrmInfo> infoArrayList = new ArrayList<>();
        BusinessCrmInfo info = new BusinessCrmInfo();
        info.setBussinessName("商机名称");
        info.setBussinessNo("1-123");
        info.setBussinessType("商机类型");
        info.setPartnerName("合作伙伴");
        info.setCustomerName("最终用户");
        info.setBussinessPeriod("商机阶段");
        infoArrayList.add(info);
        infoArrayList.add(info);
        infoArrayList.add(info);
        infoArrayList.add(info);
        infoArrayList.add(info);
        data.list = infoArrayList;
        data.total = infoArrayList.size();
        return (com.alibaba.fastjson.JSONObject) JSON.toJSON(data);
    }

    public String getPartnerName() {
        return partnerName;
    }

    public void setPartnerName(String partnerName) {
        this.partnerName = partnerName;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getBussinessName() {
        return bussinessName;
    }

    public void setBussinessName(String bussinessName) {
        this.bussinessName = bussinessName;
    }

    public String getBussinessNo() {
        return bussinessNo;
    }

    public void setBussinessNo(String bussinessNo) {
        this.bussinessNo = bussinessNo;
    }

    public String getBussinessType() {
        return bussinessType;
    }

    public void setBussinessType(String bussinessType) {
        this.bussinessType = bussinessType;
    }

    public String getBussinessPeriod() {
        return bussinessPeriod;
    }

    public void setBussinessPeriod(String bussinessPeriod) {
        this.bussinessPeriod = bussinessPeriod;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads in the same sequence as writeToParcel, beginning with bussinessName. All six values
     * are strings, so swapping two lines would raise no error; it would only put values in the
     * wrong fields.
     */
    public void readFromParcel(Parcel source) {
        this.bussinessName = source.readString();
        this.bussinessNo = source.readString();
        this.bussinessType = source.readString();
        this.partnerName = source.readString();
        this.customerName = source.readString();
        this.bussinessPeriod = source.readString();
    }

    public BusinessCrmInfo() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the wire format that both readers repeat: name, number, type,
        // partner, customer, period.
        dest.writeString(this.bussinessName);
        dest.writeString(this.bussinessNo);
        dest.writeString(this.bussinessType);
        dest.writeString(this.partnerName);
        dest.writeString(this.customerName);
        dest.writeString(this.bussinessPeriod);
    }

    protected BusinessCrmInfo(Parcel in) {
        this.bussinessName = in.readString();
        this.bussinessNo = in.readString();
        this.bussinessType = in.readString();
        this.partnerName = in.readString();
        this.customerName = in.readString();
        this.bussinessPeriod = in.readString();
    }

    public static final Parcelable.Creator<BusinessCrmInfo> CREATOR = new Parcelable.Creator<BusinessCrmInfo>() {
        @Override
        public BusinessCrmInfo createFromParcel(Parcel source) {
            return new BusinessCrmInfo(source);
        }

        @Override
        public BusinessCrmInfo[] newArray(int size) {
            return new BusinessCrmInfo[size];
        }
    };
}
