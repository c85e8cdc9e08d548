/*
 * Parcelable response envelope holding a status string and an untyped results list; isSuccess is
 * true only when status equals STATUS_OK. The parcel layout is the results list followed by the
 * status string, and writeToParcel, readFromParcel and the Parcel constructor must keep that same
 * order.
 */
package com.zalterel.brivirel.networklib;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 谷歌定位响应基类
 */
public class BaseGoogleResult implements Parcelable{
    public static final String STATUS_OK = "OK";
    public static final String STATUS_NO_RESULT = "ZERO_RESULTS";

    private List<Object> results;
    private String status;


    public BaseGoogleResult() {
    }


    /**
     * Refills an existing instance from a parcel, replacing results with a new list rather than
     * adding to the old one.
     */
    public void readFromParcel(Parcel parcel) {
        this.results = new ArrayList();
        parcel.readList(this.results, Object.class.getClassLoader());
        this.status = parcel.readString();
    }

    public static final Creator<BaseGoogleResult> CREATOR = new Creator<BaseGoogleResult>() {
        public BaseGoogleResult createFromParcel(Parcel parcel) {
            return new BaseGoogleResult(parcel);
        }

        public BaseGoogleResult[] newArray(int size) {
            return new BaseGoogleResult[size];
        }
    };
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.results);
        dest.writeString(this.status);
    }

    protected BaseGoogleResult(Parcel parcel) {
        this.results = new ArrayList();
        parcel.readList(this.results, Object.class.getClassLoader());
        this.status = parcel.readString();
    }

    public int describeContents() {
        return 0;
    }

    public List<Object> getResults() {
        return results;
    }

    public String getStatus() {
        return status;
    }

    /**
     * STATUS_OK is the receiver of equals, so a null status gives false instead of throwing.
     */
    public boolean isSuccess() {
        return STATUS_OK.equals(status);
    }

    public void setResults(List<Object> results) {
        this.results = results;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
