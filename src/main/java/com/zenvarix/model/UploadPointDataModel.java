/*
 * Carries a token, a script result string and a list of JSON page objects, and passes them through
 * an Android Parcel. writeToParcel writes token, jsResult, then pages, and readFromParcel reads
 * them back in that same order. The Parcel constructor used by CREATOR only calls readFromParcel.
 * AuthService.uploadPointData also takes this model as its request body.
 */
package com.zenvarix.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class UploadPointDataModel implements Parcelable {

    public String token;
    public List<JSONObject> pages;
    public String jsResult;

    public UploadPointDataModel() {
    }

    public void readFromParcel(Parcel source) {
        this.token = source.readString();
        this.jsResult = source.readString();
        // Reading replaces pages with a new list, so any earlier list on this instance is dropped
        // rather than added to.
        this.pages = new ArrayList<JSONObject>();
        List<Object> raw = new ArrayList<Object>();
        // The list is first read into untyped objects, because the Parcel stores map values by
        // their contents and an element can come back as a plain Map rather than a JSONObject.
        source.readList(raw, JSONObject.class.getClassLoader());
        for (Object o : raw) {
            // Null and JSONObject elements are kept as they are. Any other element is cast to a
            // Map and wrapped in a new JSONObject, so an element that is neither fails the cast.
            this.pages.add(o == null || o instanceof JSONObject ? (JSONObject) o : new JSONObject((Map<String, Object>) o));
        }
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
        readFromParcel(in);
    }
}
