/*
 * Carries one visit record entry: an int id, its content, the operator and a time text. These are
 * parceled as one int followed by three strings. The Parcel constructor behind CREATOR reads that
 * same sequence, and so does readFromParcel.
 */
package com.zenvarix.app.workreport.model;

import android.os.Parcel;
import android.os.Parcelable;

public class VisitRecordModel implements Parcelable {
    public int id;
    public String content;
    public String operator;
    public String timeDesc;

    public static final Creator<VisitRecordModel> CREATOR = new Creator<VisitRecordModel>() {
        @Override
        public VisitRecordModel createFromParcel(Parcel source) {
            return new VisitRecordModel(source);
        }

        @Override
        public VisitRecordModel[] newArray(int size) {
            return new VisitRecordModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public VisitRecordModel() {

    }

    /**
     * Reuses an existing object instead of creating one. The read order must follow writeToParcel
     * exactly, because Parcel entries have no names and a shifted read would put strings into the
     * wrong fields.
     */
    public void readFromParcel(Parcel source) {
        id = source.readInt();
        content = source.readString();
        operator = source.readString();
        timeDesc = source.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(content);
        dest.writeString(operator);
        dest.writeString(timeDesc);
    }

    protected VisitRecordModel(Parcel in) {
        this.id = in.readInt();
        this.content = in.readString();
        this.operator = in.readString();
        this.timeDesc = in.readString();
    }
}
