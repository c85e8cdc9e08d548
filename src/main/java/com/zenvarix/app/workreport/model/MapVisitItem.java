/*
 * Represents one visit record shown as a point on a clustered map. It gives its position to the
 * clustering library, parsed from string coordinates, and carries the visit's title, images,
 * times, address, author and content entries. The object is also parcelable, so the full record,
 * including its nested VisitItemContent list, can be handed to another component in one piece.
 */
package com.zenvarix.app.workreport.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.android.gms.maps.model.LatLng;
import com.google.clustering.algo.ClusterItem;

import java.util.ArrayList;

public class MapVisitItem implements ClusterItem, Parcelable {
    public String id;
    public String title = "";
    public String[] img = null;
    public String time = "";
    public String address = "";
    /**
     * Kept as strings from the data source. getPosition parses them again on every call.
     */
    public String latitude = "";
    public String longitude = "";
    public int is_read = 0;
    public ArrayList<VisitItemContent> content;
    public String beg_time;
    public String end_time;
    public String user_name;
    public String avatar;
    public String create_time;
    public String user_id;
    public String timestamp;

    public MapVisitItem() {
    }

    @Override
    public LatLng getPosition() {
        if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude)) {
            return new LatLng(0.0, 0.0);
        }
        // A non-numeric value such as "abc" makes parseDouble throw NumberFormatException. The
        // inputs "31.23" and "121.47" give LatLng(31.23, 121.47).
        double lat = Double.parseDouble(latitude);
        double lon = Double.parseDouble(longitude);
        return new LatLng(lat, lon);
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public String getSnippet() {
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.title);
        // writeStringArray pairs with createStringArray on the read side, and a null img array
        // comes back as null.
        dest.writeStringArray(this.img);
        dest.writeString(this.time);
        dest.writeString(this.address);
        dest.writeString(this.latitude);
        dest.writeString(this.longitude);
        dest.writeInt(this.is_read);
        // Nested content entries are rebuilt with VisitItemContent.CREATOR. All sixteen values
        // must stay in the same order here and in the Parcel constructor.
        dest.writeTypedList(this.content);
        dest.writeString(this.beg_time);
        dest.writeString(this.end_time);
        dest.writeString(this.user_name);
        dest.writeString(this.avatar);
        dest.writeString(this.create_time);
        dest.writeString(this.user_id);
        dest.writeString(this.timestamp);
    }

    protected MapVisitItem(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.img = in.createStringArray();
        this.time = in.readString();
        this.address = in.readString();
        this.latitude = in.readString();
        this.longitude = in.readString();
        this.is_read = in.readInt();
        this.content = in.createTypedArrayList(VisitItemContent.CREATOR);
        this.beg_time = in.readString();
        this.end_time = in.readString();
        this.user_name = in.readString();
        this.avatar = in.readString();
        this.create_time = in.readString();
        this.user_id = in.readString();
        this.timestamp = in.readString();
    }

    public static final Parcelable.Creator<MapVisitItem> CREATOR = new Parcelable.Creator<MapVisitItem>() {
        @Override
        public MapVisitItem createFromParcel(Parcel source) {
            return new MapVisitItem(source);
        }

        @Override
        public MapVisitItem[] newArray(int size) {
            return new MapVisitItem[size];
        }
    };
}
