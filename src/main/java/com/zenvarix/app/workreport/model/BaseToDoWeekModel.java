/*
 * Holds a date description and a list of lists of CommonTodoBean items and moves them through an
 * Android Parcel, the string first and then the nested list through the untyped writeList.
 */
package com.zenvarix.app.workreport.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class BaseToDoWeekModel implements Parcelable {
    public String dateDesc;
    public List<List<CommonTodoBean>> list;

    public BaseToDoWeekModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.dateDesc);
        dest.writeList(this.list);
    }

    protected BaseToDoWeekModel(Parcel in) {
        this.dateDesc = in.readString();
        this.list = new ArrayList<List<CommonTodoBean>>();
        // Each inner list is read back as a value whose elements are resolved with
        // CommonTodoBean's class loader; the outer list is created first, so a null outer list
        // returns as empty.
        in.readList(this.list, CommonTodoBean.class.getClassLoader());
    }

    public static final Creator<BaseToDoWeekModel> CREATOR = new Creator<BaseToDoWeekModel>() {
        @Override
        public BaseToDoWeekModel createFromParcel(Parcel source) {
            return new BaseToDoWeekModel(source);
        }

        @Override
        public BaseToDoWeekModel[] newArray(int size) {
            return new BaseToDoWeekModel[size];
        }
    };
}
