package com.zenvarix.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class UploadPointDataModel implements Parcelable {

    public String token;
    public List<JSONObject> pages;
    public String jsResult;

    public UploadPointDataModel() {
    }

    public void readFromParcel(Parcel source) {
        this.token = source.readString();
        this.jsResult = source.readString();
        this.pages = new ArrayList<JSONObject>();
        source.readList(this.pages, JSONObject.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.token);
        dest.writeString(this.jsResult);
        dest.writeList(this.pages);
    }

    public static final Parcelable.Creator<UploadPointDataModel> CREATOR = new Parcelable.Creator<UploadPointDataModel>() {
        @Override
        public UploadPointDataModel createFromParcel(Parcel source) {
            return new UploadPointDataModel(source);
        }

        @Override
        public UploadPointDataModel[] newArray(int size) {
            return new UploadPointDataModel[size];
        }
    };

    protected UploadPointDataModel(Parcel in) {
        this.token = in.readString();
        this.jsResult = in.readString();
        this.pages = new ArrayList<JSONObject>();
        in.readList(this.pages, JSONObject.class.getClassLoader());
    }
}
