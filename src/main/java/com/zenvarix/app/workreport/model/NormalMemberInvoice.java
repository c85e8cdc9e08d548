/*
 * Carries a list of SpecialInvoiceInfo records between Android components by flattening it into a
 * Parcel, and CREATOR rebuilds an instance from that Parcel.
 */
package com.zenvarix.app.workreport.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class NormalMemberInvoice implements Parcelable {


    public ArrayList<SpecialInvoiceInfo> userInvoiceVOS;



    protected NormalMemberInvoice(Parcel in) {
        // Reads the list in the layout that writeToParcel produces. A list written as null comes
        // back as null, not as an empty list.
        userInvoiceVOS = in.createTypedArrayList(SpecialInvoiceInfo.CREATOR);
    }

    public static final Creator<NormalMemberInvoice> CREATOR = new Creator<NormalMemberInvoice>() {
        @Override
        public NormalMemberInvoice createFromParcel(Parcel in) {
            return new NormalMemberInvoice(in);
        }

        @Override
        public NormalMemberInvoice[] newArray(int size) {
            return new NormalMemberInvoice[size];
        }
    };

    public NormalMemberInvoice() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(userInvoiceVOS);
    }
}
