/*
 * Lets a list of customer items cross a Parcel as one object. The Parcel constructor and
 * readFromParcel both start from a new empty ArrayList and fill it from the parcel.
 */
package com.zenvarix.dorlerex.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.sydetro.customer.model.DorleRexItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps a list of customer items. writeList tags each element with its type, and it is read back
 * through DorleRexItemBean's class loader.
 */
public class DorleRexListBean implements Parcelable {
    public List<DorleRexItemBean> list;

    public DorleRexListBean() {
    }

    /**
     * Replaces any current list with a fresh one before reading, so entries from a previous read
     * are not kept.
     */
    public void readFromParcel(Parcel source) {
        list = new ArrayList<DorleRexItemBean>();
        source.readList(list, DorleRexItemBean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each element is written together with its type, which is why the readers pass a class
        // loader instead of a CREATOR.
        dest.writeList(list);
    }

    protected DorleRexListBean(Parcel in) {
        list = new ArrayList<DorleRexItemBean>();
        in.readList(list, DorleRexItemBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<DorleRexListBean> CREATOR = new Parcelable.Creator<DorleRexListBean>() {
        @Override
        public DorleRexListBean createFromParcel(Parcel source) {
            return new DorleRexListBean(source);
        }

        @Override
        public DorleRexListBean[] newArray(int size) {
            return new DorleRexListBean[size];
        }
    };
}
