/*
 * Holds one block of a plan score sheet: header titles with their edit-or-show flags, plus its
 * list of PlanItem rows. The header fields use the same types and order as PlanItem, and the rows
 * follow as a typed list. Both directions must keep the order title, pro, target title, target,
 * list.
 */
package com.zenvarix.app.workreport.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class PlanListModel implements Parcelable {
    public String pro_title;//-- 项目头
    /**
     * The comment gives 1 as editable and 0 as display; target carries the same meaning but is
     * stored as a String.
     */
    public int pro;//-- 项目头 编辑1，显示0
    public String target_title;//-- 项目目标头
    public String target;//-- 项目目标头 编辑1，显示0
    public ArrayList<PlanItem> list;//--子项目

    public PlanListModel(Parcel in) {
        pro_title = in.readString();
        pro = in.readInt();
        target_title = in.readString();
        target = in.readString();
        // A null list written by writeTypedList reads back as null, not as an empty list.
        list = in.createTypedArrayList(PlanItem.CREATOR);
    }

    public PlanListModel(){

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.pro_title);
        dest.writeInt(this.pro);
        dest.writeString(this.target_title);
        dest.writeString(this.target);
        dest.writeTypedList(this.list);
    }

    public static final Parcelable.Creator<PlanListModel> CREATOR = new Parcelable.Creator<PlanListModel>() {
        @Override
        public PlanListModel createFromParcel(Parcel source) {
            return new PlanListModel(source);
        }

        @Override
        public PlanListModel[] newArray(int size) {
            return new PlanListModel[size];
        }
    };
}
