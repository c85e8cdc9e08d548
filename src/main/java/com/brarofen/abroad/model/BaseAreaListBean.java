/*
 * Parcelable list of AreaBean entries, used both for Intent transport and as the target type when
 * JSON is turned into objects. writeList stores each element with its class, and the constructor
 * fills a new ArrayList with readList, using AreaBean's class loader to recreate them.
 */
package com.brarofen.abroad.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class BaseAreaListBean implements Parcelable
{
    public List<AreaBean> areas;

    public BaseAreaListBean()
    {
    }

    protected BaseAreaListBean(Parcel in)
    {
        // A fresh list is created before readList fills it, because readList adds into the list it
        // is given.
        areas = new ArrayList<>();
        in.readList( areas, AreaBean.class.getClassLoader() );
    }

    public static final Creator<BaseAreaListBean> CREATOR = new Creator<BaseAreaListBean>()
    {
        @Override
        public BaseAreaListBean createFromParcel(Parcel in)
        {
            return new BaseAreaListBean( in );
        }

        @Override
        public BaseAreaListBean[] newArray(int size)
        {
            return new BaseAreaListBean[size];
        }
    };

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeList( areas );
    }
}
