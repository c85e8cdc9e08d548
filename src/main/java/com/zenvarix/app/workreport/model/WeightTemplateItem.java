/*
 * Describes a weight setting with a type code and integer min, max and step, parceled as four ints
 * in that order.
 */
package com.zenvarix.app.workreport.model;

import android.os.Parcel;
import android.os.Parcelable;

public class WeightTemplateItem implements Parcelable {
    /**
     * A possible value of type; this class never compares type against it.
     */
    public final static int WEIGHT_TYPE_SELECTABLE = 0x00000001;

    public int type;
    public int min;
    public int max;
    public int step;

    public static final Creator<WeightTemplateItem> CREATOR = new Creator<WeightTemplateItem>() {
        @Override
        public WeightTemplateItem createFromParcel(Parcel source) {
            return new WeightTemplateItem(source);
        }

        @Override
        public WeightTemplateItem[] newArray(int size) {
            return new WeightTemplateItem[size];
        }
    };

    /**
     * Reads type, min, max and step in the order writeToParcel writes them. Unlike most models
     * here, this Parcel constructor is public.
     */
    public WeightTemplateItem(Parcel in) {
        this.type = in.readInt();
        this.min = in.readInt();
        this.max = in.readInt();
        this.step = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.type);
        parcel.writeInt(this.min);
        parcel.writeInt(this.max);
        parcel.writeInt(this.step);
    }

    public WeightTemplateItem() {

    }
}
