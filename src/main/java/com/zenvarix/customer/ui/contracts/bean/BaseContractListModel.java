/*
 * Parcels a list of ContractBean results together with a total count; total is written first and
 * the list second, and both readers follow that order.
 */
package com.zenvarix.customer.ui.contracts.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class BaseContractListModel implements Parcelable {
    /**
     * Stored and parcelled on its own; nothing here sets it from list.size(), so the two values
     * can differ.
     */
    public int total;


    public List<ContractBean> list;


    /**
     * Refills this instance in place; reading the list before the int would misalign every value
     * that follows.
     */
    public void readFromParcel(Parcel source) {
        total = source.readInt();
        list=source.createTypedArrayList(ContractBean.CREATOR);
    }
    public BaseContractListModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.total);
        dest.writeTypedList(this.list);
    }

    protected BaseContractListModel(Parcel in) {
        this.total = in.readInt();
        this.list = in.createTypedArrayList(ContractBean.CREATOR);
    }

    public static final Creator<BaseContractListModel> CREATOR = new Creator<BaseContractListModel>() {
        @Override
        public BaseContractListModel createFromParcel(Parcel source) {
            return new BaseContractListModel(source);
        }

        @Override
        public BaseContractListModel[] newArray(int size) {
            return new BaseContractListModel[size];
        }
    };
}
