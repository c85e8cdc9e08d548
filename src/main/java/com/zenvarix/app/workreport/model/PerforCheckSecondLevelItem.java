/*
 * Holds one scored row of a review section: a title, a weight, a self score and a manager score as
 * strings, plus a list of third-level detail lines. The four strings and then the list are written
 * and read in one fixed order. Adding a field means changing writeToParcel and the Parcel
 * constructor at the same position.
 */
package com.zenvarix.app.workreport.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

//二级显示列表
public class PerforCheckSecondLevelItem implements Parcelable {
    public String title = "";//-标题
    /**
     * Weight is kept as text, and no arithmetic is done on it in this class.
     */
    public String weight = "";//-权重
    public String self_score = "";//-个人评分
    public String manager_score = "";//-上级评分
    public ArrayList<PerforCheckThirdLevelItem> content;//三级列表

    public PerforCheckSecondLevelItem () {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.weight);
        dest.writeString(this.self_score);
        dest.writeString(this.manager_score);
        // The list goes last. A null list arrives as null and an empty list arrives as an empty
        // ArrayList, so the two cases stay distinct.
        dest.writeTypedList(this.content);
    }

    public PerforCheckSecondLevelItem(Parcel in) {
        this.title = in.readString();
        this.weight = in.readString();
        this.self_score = in.readString();
        this.manager_score = in.readString();
        this.content = in.createTypedArrayList(PerforCheckThirdLevelItem.CREATOR);
    }

    public static final Parcelable.Creator<PerforCheckSecondLevelItem> CREATOR = new Parcelable.Creator<PerforCheckSecondLevelItem>() {
        @Override
        public PerforCheckSecondLevelItem createFromParcel(Parcel source) {
            return new PerforCheckSecondLevelItem(source);
        }

        @Override
        public PerforCheckSecondLevelItem[] newArray(int size) {
            return new PerforCheckSecondLevelItem[size];
        }
    };
}
