/*
 * Parcelable creator for ScoreTypeView.ScoreModel: rebuilds one model from a parcel, or allocates
 * a typed array of the requested size.
 */
package com.zenvarix.app.workreport.activity.confirm;

import android.os.Parcel;
import android.os.Parcelable;

final class ScoreModelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new ScoreTypeView.ScoreModel(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ScoreTypeView.ScoreModel[size];
    }
}
