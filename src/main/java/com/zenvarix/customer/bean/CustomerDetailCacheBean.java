/*
 * Groups a CustomerBean from another package with three typed lists into a single Parcelable.
 * writeToParcel puts info first, then the entrance, business and statistic lists. The Parcel
 * constructor reads them in that same order, rebuilding each list through its element class's
 * CREATOR.
 */
package com.zenvarix.customer.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.sydetro.customer.model.CustomerBean;
import com.zenvarix.customer.bean.crm.CustomerBusinessBean;
import com.zenvarix.customer.bean.crm.CustomerEntranceBean;
import com.zenvarix.customer.bean.crm.CustomerStatisticBean;

import java.util.List;

public class CustomerDetailCacheBean implements Parcelable {
    public CustomerBean info;
    //用户入口列表
    public List<CustomerEntranceBean> entranceList;
    //生意列表
    public List<CustomerBusinessBean> businessList;
    //统计列表
    public List<CustomerStatisticBean> statisticList;

    public CustomerDetailCacheBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // info is written with its class name, so reading it needs CustomerBean's class loader.
        // The lists are written without class names, so reading them needs each element type's
        // CREATOR instead.
        dest.writeParcelable(this.info, flags);
        dest.writeTypedList(this.entranceList);
        dest.writeTypedList(this.businessList);
        dest.writeTypedList(this.statisticList);
    }

    /**
     * Reordering any of these four reads without the matching write would feed one list's bytes to
     * a different CREATOR.
     */
    protected CustomerDetailCacheBean(Parcel in) {
        this.info = in.readParcelable(CustomerBean.class.getClassLoader());
        this.entranceList = in.createTypedArrayList(CustomerEntranceBean.CREATOR);
        this.businessList = in.createTypedArrayList(CustomerBusinessBean.CREATOR);
        this.statisticList = in.createTypedArrayList(CustomerStatisticBean.CREATOR);
    }

    public static final Parcelable.Creator<CustomerDetailCacheBean> CREATOR = new Parcelable.Creator<CustomerDetailCacheBean>() {
        @Override
        public CustomerDetailCacheBean createFromParcel(Parcel source) {
            return new CustomerDetailCacheBean(source);
        }

        @Override
        public CustomerDetailCacheBean[] newArray(int size) {
            return new CustomerDetailCacheBean[size];
        }
    };
}
