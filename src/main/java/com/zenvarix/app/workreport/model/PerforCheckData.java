/*
 * Holds one performance-review sheet and flattens it to and from an Android Parcel. The sheet is a
 * status flag, a title, a list of first-level sections and an overall evaluation. writeToParcel
 * and the Parcel constructor must handle status, title, content and evaluate in the same order,
 * because a Parcel carries no field names and each read must line up with its write.
 */
package com.zenvarix.app.workreport.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

//绩效考核 数据

public class PerforCheckData implements Parcelable {

    public int status = 0;//待评分状态，0，需要填写，其他无 1展示
    public String title = "";//标题
    public ArrayList<PerforCheckFirstLevelItem> content;//一级显示列表
    public PerforCheckEvaluate evaluate;//个人评分 上级评分等

    public PerforCheckData () {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.status);
        dest.writeString(this.title);
        // A null content list is written as a -1 count, and createTypedArrayList in the
        // constructor turns that count back into null, so code reading content must allow null.
        dest.writeTypedList(this.content);
        dest.writeParcelable(this.evaluate, flags);
    }

    public PerforCheckData(Parcel in) {
        this.status = in.readInt();
        this.title = in.readString();
        this.content = in.createTypedArrayList(PerforCheckFirstLevelItem.CREATOR);
        // readParcelable returns null when evaluate was written as null; the class loader lets it
        // resolve the stored class name to PerforCheckEvaluate.
        this.evaluate = in.readParcelable(PerforCheckEvaluate.class.getClassLoader());
    }

    public static final Parcelable.Creator<PerforCheckData> CREATOR = new Parcelable.Creator<PerforCheckData>() {
        @Override
        public PerforCheckData createFromParcel(Parcel source) {
            return new PerforCheckData(source);
        }

        @Override
        public PerforCheckData[] newArray(int size) {
            return new PerforCheckData[size];
        }
    };
}
