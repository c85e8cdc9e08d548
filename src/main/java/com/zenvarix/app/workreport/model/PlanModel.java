/*
 * Holds the top level of a plan score sheet, a large title and a list of PlanListModel blocks,
 * parceled as the title and then the typed list. It nests PlanListModel, which in turn nests
 * PlanItem.
 */
package com.zenvarix.app.workreport.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class PlanModel implements Parcelable {

    public String title;  //作战计划评分表 大标题
    public ArrayList<PlanListModel> list;//作战计划评分表 子项

    public PlanModel(Parcel in) {
        title = in.readString();
        list = in.createTypedArrayList(PlanListModel.CREATOR);
    }

    public PlanModel(){

    }

    /**
     * CREATOR is declared before the write methods, but where members sit in the class does not
     * affect the Parcel layout.
     */
    public static final Creator<PlanModel> CREATOR = new Creator<PlanModel>() {
        @Override
        public PlanModel createFromParcel(Parcel in) {
            return new PlanModel(in);
        }

        @Override
        public PlanModel[] newArray(int size) {
            return new PlanModel[size];
        }
    };


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeTypedList(this.list);
    }

}
