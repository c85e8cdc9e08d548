/*
 * Describes a membership level as five strings (discount, experience, id, name and type) and
 * parcels them in declaration order. toString gives the level name for display.
 */
package com.zenvarix.app.workreport.model;

import android.os.Parcel;
import android.os.Parcelable;

public class LevelModel implements Parcelable {
    public String discount;
    public String experience;
    /**
     * 等级id
     */
    public String levelId;
    public String levelName;
    public String type;

    public LevelModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads these five strings back in exactly this order. Reordering
        // one side alone shifts every later field into the wrong slot.
        dest.writeString(this.discount);
        dest.writeString(this.experience);
        dest.writeString(this.levelId);
        dest.writeString(this.levelName);
        dest.writeString(this.type);
    }

    protected LevelModel(Parcel in) {
        this.discount = in.readString();
        this.experience = in.readString();
        this.levelId = in.readString();
        this.levelName = in.readString();
        this.type = in.readString();
    }

    public static final Creator<LevelModel> CREATOR = new Creator<LevelModel>() {
        @Override
        public LevelModel createFromParcel(Parcel source) {
            return new LevelModel(source);
        }

        @Override
        public LevelModel[] newArray(int size) {
            return new LevelModel[size];
        }
    };

    @Override
    public String toString(){
        // Display text. It is null if levelName was never set.
        return levelName;
    }
}
