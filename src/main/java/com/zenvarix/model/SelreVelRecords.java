/*
 * Holds one page of StoreRecordHistory entries plus a flag for whether more pages exist, and moves
 * them between Android components through a Parcel. The Parcel constructor reads list and then
 * next, the same order writeToParcel writes them. Swapping either side would make the int be read
 * from the list's bytes.
 */
package com.zenvarix.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class SelreVelRecords implements Parcelable {
    /**列表*/
    public ArrayList<StoreRecordHistory> list;
    /**是否还有更多*/
    public int next;

    public SelreVelRecords(){

    }

    protected SelreVelRecords(Parcel in) {
        list = in.createTypedArrayList(StoreRecordHistory.CREATOR);
        next = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(list);
        dest.writeInt(next);
    }

    public static final Creator<SelreVelRecords> CREATOR = new Creator<SelreVelRecords>() {
        @Override
        public SelreVelRecords createFromParcel(Parcel in) {
            return new SelreVelRecords(in);
        }

        @Override
        public SelreVelRecords[] newArray(int size) {
            return new SelreVelRecords[size];
        }
    };

    /**
     * 是否还有更多
     * @return true 代表还有更多 false反之
     */
    public boolean hasMore(){
        // Only an exact 1 counts as more pages; 0, 2, -1 or any other value gives false.
        return this.next == 1;
    }

}
