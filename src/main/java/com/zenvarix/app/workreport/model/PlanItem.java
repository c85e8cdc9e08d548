/*
 * Holds one row of a plan table: a project header title and flag, and a target header title and
 * flag. It is written and read as string, int, string, string. Because the int for pro sits
 * between two strings, changing the type of either flag means changing both methods together.
 */
package com.zenvarix.app.workreport.model;

import android.os.Parcel;
import android.os.Parcelable;

//列表 子项
public class PlanItem implements Parcelable {
    public String pro_title; // 项目头标题
    /**
     * pro is an int while target is a String, so the two flags are parceled with different calls.
     */
    public int pro;// 项目头 特征
    public String target_title;// 目标头标题
    public String target;// 目标头 特征

    /**
     * Reads pro_title, pro, target_title and target in exactly the order writeToParcel writes
     * them.
     */
    public PlanItem(Parcel in) {
        pro_title = in.readString();
        pro = in.readInt();
        target_title = in.readString();
        target = in.readString();
    }

    public PlanItem () {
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
    }

    public static final Parcelable.Creator<PlanItem> CREATOR = new Parcelable.Creator<PlanItem>() {
        @Override
        public PlanItem createFromParcel(Parcel source) {
            return new PlanItem(source);
        }

        @Override
        public PlanItem[] newArray(int size) {
            return new PlanItem[size];
        }
    };
}
