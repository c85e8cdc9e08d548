/*
 * Holds a list of visit items and a flag for whether more items remain. The list is parceled first
 * and the flag second, and unlike VisitList no template is carried.
 */
package com.zenvarix.app.workreport.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class VisitListModel implements Parcelable {
    public List<VisitItem> list;
    public int still;   // 0标示是已加载完毕，1表示还需加载

    public static final Creator<VisitListModel> CREATOR = new Creator<VisitListModel>() {
        @Override
        public VisitListModel createFromParcel(Parcel source) {
            return new VisitListModel(source);
        }

        @Override
        public VisitListModel[] newArray(int size) {
            return new VisitListModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public VisitListModel() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(list);
        dest.writeInt(still);
    }

    /**
     * The list always comes back as an ArrayList built through VisitItem.CREATOR, whatever List
     * type was set before writing. A null list comes back null.
     */
    protected VisitListModel(Parcel in) {
        this.list = in.createTypedArrayList(VisitItem.CREATOR);
        this.still = in.readInt();
    }
}
