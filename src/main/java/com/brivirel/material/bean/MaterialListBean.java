/*
 * Wraps one page of materials with share settings and two totals, and parcels them. The list goes
 * through MaterialBean.CREATOR, the share config through writeParcelable, and the two ints follow
 * last.
 */
package com.brivirel.material.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenvarix.uicomp.model.MaterialShareConfigBean;

import java.util.List;

public class MaterialListBean implements Parcelable {

    public List<MaterialBean> list;
    public MaterialShareConfigBean shareConfig;
    public int total;
    public int topTotal;


    public MaterialListBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.list);
        // writeParcelable also records the class name, so the reader needs a class loader that can
        // find that class; MaterialShareConfigBean's loader is passed for this.
        dest.writeParcelable(this.shareConfig, flags);
        dest.writeInt(this.total);
        dest.writeInt(this.topTotal);
    }

    protected MaterialListBean(Parcel in) {
        // Reads must follow the write order above: list, config, total, then topTotal.
        this.list = in.createTypedArrayList(MaterialBean.CREATOR);
        this.shareConfig = in.readParcelable(MaterialShareConfigBean.class.getClassLoader());
        this.total = in.readInt();
        this.topTotal = in.readInt();
    }

    public static final Parcelable.Creator<MaterialListBean> CREATOR = new Parcelable.Creator<MaterialListBean>() {
        @Override
        public MaterialListBean createFromParcel(Parcel source) {
            return new MaterialListBean(source);
        }

        @Override
        public MaterialListBean[] newArray(int size) {
            return new MaterialListBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
