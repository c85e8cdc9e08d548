/*
 * Carries a list of CustomerLabelBean through a Parcel, written as a typed list and rebuilt with
 * CustomerLabelBean.CREATOR.
 */
package com.zenvarix.customer.bean.crm;

import android.os.Parcel;
import android.os.Parcelable;

import com.sydetro.customer.model.CustomerLabelBean;

import java.util.List;

public class CrmLabelListBean implements Parcelable {
    public List<CustomerLabelBean> list;

    public CrmLabelListBean() {
    }

    public static final Creator<CrmLabelListBean> CREATOR = new Creator() {

        @Override // android.os.Parcelable.Creator
        public Object createFromParcel(Parcel parcel) {
            return new CrmLabelListBean(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public Object[] newArray(int i) {
            return new CrmLabelListBean[i];
        }
    };

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeTypedList(this.list);
    }

    protected CrmLabelListBean(Parcel parcel) {
        // Reading depends on CustomerLabelBean's CREATOR matching how that class writes itself,
        // because writeTypedList records no class name per element. A null list comes back null,
        // and an empty list comes back empty.
        this.list = parcel.createTypedArrayList(CustomerLabelBean.CREATOR);
    }
}
