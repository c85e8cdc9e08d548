/*
 * Column header cell for the table. It adds no fields and stores and parcels exactly what Cell
 * does, and its own CREATOR makes unparcelling return a ColumnHeader rather than a plain Cell.
 */
package com.zenvarix.app.workreport.view.tableview.model;

import android.os.Parcel;

public class ColumnHeader extends Cell {
    public ColumnHeader(String str, String str2) {
        super(str, str2);
    }

    @Override
    public void readFromParcel(Parcel parcel) {
        // Delegating keeps the id, content, keyword order that Cell defines.
        super.readFromParcel(parcel);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
    }

    protected ColumnHeader(Parcel in) {
        super(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns ColumnHeader instances so the header type survives a Parcel round trip.
     */
    public static final Creator<ColumnHeader> CREATOR = new Creator<ColumnHeader>() {
        @Override
        public ColumnHeader createFromParcel(Parcel parcel) {
            return new ColumnHeader(parcel);
        }

        @Override
        public ColumnHeader[] newArray(int i) {
            return new ColumnHeader[i];
        }
    };
}
