/*
 * Holds one labelled row of a visit (title, value, draft text and an int type) and parcels those
 * four fields in that order for VisitItem's content list.
 */
package com.zenvarix.app.workreport.model;

import android.os.Parcel;
import android.os.Parcelable;

public class VisitItemContent  implements Parcelable{

    public String label_title;
    public String label_value;
    public String label_draft;
    public int label_type;

    public VisitItemContent() {

    }

    /**
     * Refills an existing instance using the same title, value, draft, type sequence as the Parcel
     * constructor.
     */
    public void readFromParcel(Parcel in) {
        label_title = in.readString();
        label_value = in.readString();
        label_draft = in.readString();
        label_type = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        //写入数据
        out.writeString(label_title);
        out.writeString(label_value);
        out.writeString(label_draft);
        out.writeInt(label_type);
    }

    /**
     * CREATOR calls this for each element when VisitItem reads its content list; label_type is the
     * only int and must keep the same slot here, in readFromParcel and in writeToParcel.
     */
    protected VisitItemContent(Parcel in) {

        //顺序必须和上面读取的顺序一致
        label_title = in.readString();
        label_value = in.readString();
        label_draft = in.readString();
        label_type = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<VisitItemContent> CREATOR = new Creator<VisitItemContent>() {
        @Override
        public VisitItemContent createFromParcel(Parcel in) {
            return new VisitItemContent(in);
        }

        @Override
        public VisitItemContent[] newArray(int size) {
            return new VisitItemContent[size];
        }
    };


}
