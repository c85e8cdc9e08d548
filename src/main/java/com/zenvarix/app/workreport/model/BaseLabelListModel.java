/*
 * Wraps one list of IndustryTypeInfo items so it can travel in an Android Parcel; writeToParcel
 * writes it as a typed list and the CREATOR rebuilds it through the Parcel constructor.
 */
package com.zenvarix.app.workreport.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class BaseLabelListModel implements Parcelable {

    public List<IndustryTypeInfo> labelVOList;

    public BaseLabelListModel() {
    }

    protected BaseLabelListModel(Parcel in) {
        // createTypedArrayList returns null when a null list was written, so labelVOList may be
        // null after a round trip.
        labelVOList = in.createTypedArrayList(IndustryTypeInfo.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(labelVOList);
    }

    public static final Parcelable.Creator<BaseLabelListModel> CREATOR = new Parcelable.Creator<BaseLabelListModel>() {
        @Override
        public BaseLabelListModel createFromParcel(Parcel source) {
            return new BaseLabelListModel(source);
        }

        @Override
        public BaseLabelListModel[] newArray(int size) {
            return new BaseLabelListModel[size];
        }
    };
}
