/*
 * Carries one daily work-report entry as public fields and parcels them one by one. The write
 * order in writeToParcel and the read order in the Parcel constructor must stay identical, because
 * a Parcel stores values by position with no names, so a swapped pair of strings would silently
 * load one field's value into another.
 */
package com.zenvarix.app.workreport.model;

import android.os.Parcel;
import android.os.Parcelable;

public class DailyItem implements Parcelable {
    public String id;
    /**
     * A null image array survives a parcel round trip as null, because writeStringArray writes a
     * negative length for null and createStringArray returns null when it reads one.
     */
    public String[] img=null;
    /**
     * These empty-string defaults apply only to objects built with the no-arg constructor; an
     * unparcelled instance takes whatever was written, including null.
     */
    public String time="";
    public String finish="";
    public String unfinish="";
    public String note="";
    public int is_read=0;
    public String beg_time;
    public String end_time;
    public String user_name;
    public String avatar;
    public String create_time;
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeStringArray(this.img);
        dest.writeString(this.time);
        dest.writeString(this.finish);
        dest.writeString(this.unfinish);
        dest.writeString(this.note);
        dest.writeInt(this.is_read);
        dest.writeString(this.beg_time);
        dest.writeString(this.end_time);
        dest.writeString(this.user_name);
        dest.writeString(this.avatar);
        dest.writeString(this.create_time);
    }

    public DailyItem() {
    }

    protected DailyItem(Parcel in) {
        this.id = in.readString();
        this.img = in.createStringArray();
        this.time = in.readString();
        this.finish = in.readString();
        this.unfinish = in.readString();
        this.note = in.readString();
        this.is_read = in.readInt();
        this.beg_time = in.readString();
        this.end_time = in.readString();
        this.user_name = in.readString();
        this.avatar = in.readString();
        this.create_time = in.readString();
    }

    public static final Parcelable.Creator<DailyItem> CREATOR = new Parcelable.Creator<DailyItem>() {
        @Override
        public DailyItem createFromParcel(Parcel source) {
            return new DailyItem(source);
        }

        @Override
        public DailyItem[] newArray(int size) {
            return new DailyItem[size];
        }
    };
}
