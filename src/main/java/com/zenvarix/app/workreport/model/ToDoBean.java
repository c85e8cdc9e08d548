/*
 * Carries a total count and a list of CommonTodoBean items, parceled as an int followed by a typed
 * list that is rebuilt through CommonTodoBean.CREATOR.
 */
package com.zenvarix.app.workreport.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ToDoBean implements Parcelable {
    /**
     * Stored and parceled independently of list, so nothing here keeps it equal to list.size(); a
     * total of 35 alongside a 10-element list survives parceling unchanged.
     */
    public int total;
    public List<CommonTodoBean> list;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.total);
        dest.writeTypedList(this.list);
    }

    public ToDoBean() {
    }

    protected ToDoBean(Parcel in) {
        this.total = in.readInt();
        this.list = in.createTypedArrayList(CommonTodoBean.CREATOR);
    }

    public static final Parcelable.Creator<ToDoBean> CREATOR = new Parcelable.Creator<ToDoBean>() {
        @Override
        public ToDoBean createFromParcel(Parcel source) {
            return new ToDoBean(source);
        }

        @Override
        public ToDoBean[] newArray(int size) {
            return new ToDoBean[size];
        }
    };
}
