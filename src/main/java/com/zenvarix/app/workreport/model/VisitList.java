/*
 * Holds a page of visit items, a flag telling whether more pages remain, and a template, and
 * passes them through a Parcel. The constructor reads the list, then the flag, then the template,
 * which matches the order writeToParcel writes them.
 */
package com.zenvarix.app.workreport.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class VisitList implements Parcelable {
    public ArrayList<VisitItem> list;
    public int still = 0;   // 0标示是已加载完毕，1表示还需加载
    public TemplateData temp;

    public static final Creator<VisitList> CREATOR = new Creator<VisitList>() {
        @Override
        public VisitList createFromParcel(Parcel source) {
            return new VisitList(source);
        }

        @Override
        public VisitList[] newArray(int size) {
            return new VisitList[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public VisitList() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(list);
        dest.writeInt(still);
        // The template is written together with its class name, so the reader can rebuild it with
        // TemplateData's class loader. A null template is written as null and reads back as null.
        dest.writeParcelable(this.temp, flags);
    }

    public VisitList(Parcel in) {
        list = in.createTypedArrayList(VisitItem.CREATOR);
        still = in.readInt();
        temp = in.readParcelable(TemplateData.class.getClassLoader());
    }
}
