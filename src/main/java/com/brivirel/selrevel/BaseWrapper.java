/*
 * Parcelable holder for one string, classNamePath, that subclasses extend. writeToParcel and the
 * Parcel constructor handle that string first, so a subclass must call super in both before its
 * own fields.
 */
package com.brivirel.selrevel;

import android.os.Parcel;
import android.os.Parcelable;

class BaseWrapper implements Parcelable {

    //字符串带的类名路径
    public String classNamePath;

    public BaseWrapper() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.classNamePath);
    }

    protected BaseWrapper(Parcel in) {
        this.classNamePath = in.readString();
    }

    public static final Creator<BaseWrapper> CREATOR = new Creator<BaseWrapper>() {
        @Override
        public BaseWrapper createFromParcel(Parcel source) {
            return new BaseWrapper(source);
        }

        @Override
        public BaseWrapper[] newArray(int size) {
            return new BaseWrapper[size];
        }
    };
}
