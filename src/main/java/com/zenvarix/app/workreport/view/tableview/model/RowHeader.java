/*
 * Row header cell for the table. It keeps Cell's three fields and parcel order unchanged, and
 * supplies a CREATOR so unparcelling yields a RowHeader instead of a plain Cell.
 */
package com.zenvarix.app.workreport.view.tableview.model;

import android.os.Parcel;

public class RowHeader extends Cell {
    public RowHeader(String str, String str2) {
        super(str, str2);
    }

    @Override
    public void readFromParcel(Parcel parcel) {
        // Delegates so the field order matches Cell's writer.
        super.readFromParcel(parcel);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
    }

    protected RowHeader(Parcel in) {
        super(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns RowHeader instances, so the row-header type survives a Parcel round trip.
     */
    public static final Creator<RowHeader> CREATOR = new Creator<RowHeader>() {
        @Override
        public RowHeader createFromParcel(Parcel parcel) {
            return new RowHeader(parcel);
        }

        @Override
        public RowHeader[] newArray(int i) {
            return new RowHeader[i];
        }
    };
}
