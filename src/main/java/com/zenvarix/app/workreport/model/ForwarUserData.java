/*
 * Groups users under a title, parcelling the title and then the UserBean list; the Parcel
 * constructor reads them back in that order through UserBean.CREATOR.
 */
package com.zenvarix.app.workreport.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ForwarUserData implements Parcelable {
    public String title;
    /**
     * Written with writeTypedList, so a null list comes back as null, and each user's checked flag
     * travels along with its names.
     */
    public ArrayList<ForwardToUserBean.UserBean> userList;

    public ForwarUserData() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeTypedList(this.userList);
    }

    protected ForwarUserData(Parcel in) {
        this.title = in.readString();
        this.userList = in.createTypedArrayList(ForwardToUserBean.UserBean.CREATOR);
    }

    public static final Parcelable.Creator<ForwarUserData> CREATOR = new Parcelable.Creator<ForwarUserData>() {
        @Override
        public ForwarUserData createFromParcel(Parcel source) {
            return new ForwarUserData(source);
        }

        @Override
        public ForwarUserData[] newArray(int size) {
            return new ForwarUserData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
