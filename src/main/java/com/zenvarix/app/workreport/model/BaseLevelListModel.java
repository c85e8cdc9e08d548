/*
 * Wraps a list of LevelModel items for an Android Parcel; writeToParcel stores it as a typed list
 * and the CREATOR restores it through the protected constructor.
 */
package com.zenvarix.app.workreport.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class BaseLevelListModel implements Parcelable {

    public List<LevelModel> userLevelVOList;

    public BaseLevelListModel() {
    }

    protected BaseLevelListModel(Parcel in) {
        // A null userLevelVOList that was written out comes back as null here, and an empty one
        // comes back as an empty list.
        userLevelVOList = in.createTypedArrayList(LevelModel.CREATOR);
    }

    public static final Creator<BaseLevelListModel> CREATOR = new Creator<BaseLevelListModel>() {
        @Override
        public BaseLevelListModel createFromParcel(Parcel in) {
            return new BaseLevelListModel(in);
        }

        @Override
        public BaseLevelListModel[] newArray(int size) {
            return new BaseLevelListModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(userLevelVOList);
    }
}
