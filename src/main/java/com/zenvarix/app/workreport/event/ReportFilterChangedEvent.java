/*
 * Event with one flag telling receivers whether the search content changed, made Parcelable so it
 * can travel inside a Parcel or Bundle.
 */
package com.zenvarix.app.workreport.event;

import android.os.Parcel;
import android.os.Parcelable;

public class ReportFilterChangedEvent implements Parcelable {
    public boolean searchContentChange;

    public ReportFilterChangedEvent() {

    }

    public ReportFilterChangedEvent(boolean searchContentChange) {
        this.searchContentChange = searchContentChange;
    }

    /**
     * Reads the byte written by writeToParcel, and any nonzero byte becomes true; a field added
     * later must be written and read in the same order here, in readFromParcel and in
     * writeToParcel.
     */
    protected ReportFilterChangedEvent(Parcel in) {
        searchContentChange = in.readByte() != 0;
    }

    /**
     * Android uses this static CREATOR to rebuild instances from a Parcel through the protected
     * constructor.
     */
    public static final Creator<ReportFilterChangedEvent> CREATOR = new Creator<ReportFilterChangedEvent>() {
        @Override
        public ReportFilterChangedEvent createFromParcel(Parcel in) {
            return new ReportFilterChangedEvent(in);
        }

        @Override
        public ReportFilterChangedEvent[] newArray(int size) {
            return new ReportFilterChangedEvent[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public void readFromParcel(Parcel in) {
        searchContentChange = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes the flag as one byte, 1 for true and 0 for false.
        dest.writeByte((byte) (searchContentChange ? 1 : 0));
    }
}
