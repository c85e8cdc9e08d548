/*
 * Holds per-user app settings, currently just the voice announcement switch, as a Parcelable with
 * a single int.
 */
package com.sydetro.login.model;

import android.os.Parcel;
import android.os.Parcelable;

public class UserAppSettings implements Parcelable {
    /**
     * The default of 1 applies only to the no-arg constructor; the Parcel constructor always
     * replaces it with the value that was written.
     */
    public int voice_switch = 1; //是否开启语音播报

    public UserAppSettings() {
    }

    protected UserAppSettings(Parcel in) {
        this.voice_switch = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.voice_switch);
    }

    public static final Parcelable.Creator<UserAppSettings> CREATOR = new Creator<UserAppSettings>() {
        @Override
        public UserAppSettings createFromParcel(Parcel source) {
            return new UserAppSettings(source);
        }

        @Override
        public UserAppSettings[] newArray(int size) {
            return new UserAppSettings[size];
        }
    };
}
