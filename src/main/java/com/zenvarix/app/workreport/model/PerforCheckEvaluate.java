/*
 * Carries a review's self score, manager score and overall level as strings, and parcels them as
 * three strings. The Parcel constructor must read them in writeToParcel's order, or the scores
 * land in the wrong fields without any error.
 */
package com.zenvarix.app.workreport.model;

import android.os.Parcel;
import android.os.Parcelable;

//个人评分 上级评分等
public class PerforCheckEvaluate implements Parcelable {
    public String self_score = "";//-个人评分
    public String manager_score = "";//-上级评分
    public String level = "";//-总体等级 SA S A B C

    public PerforCheckEvaluate () {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Scores and level are plain text, so nothing here checks that they parse as numbers or
        // that level is one of the listed grades.
        dest.writeString(this.self_score);
        dest.writeString(this.manager_score);
        dest.writeString(this.level);
    }

    /**
     * The field initialisers first set empty strings, then each readString overwrites them,
     * returning null where null was written.
     */
    public PerforCheckEvaluate(Parcel in) {
        this.self_score = in.readString();
        this.manager_score = in.readString();
        this.level = in.readString();
    }

    public static final Parcelable.Creator<PerforCheckEvaluate> CREATOR = new Parcelable.Creator<PerforCheckEvaluate>() {
        @Override
        public PerforCheckEvaluate createFromParcel(Parcel source) {
            return new PerforCheckEvaluate(source);
        }

        @Override
        public PerforCheckEvaluate[] newArray(int size) {
            return new PerforCheckEvaluate[size];
        }
    };
}
