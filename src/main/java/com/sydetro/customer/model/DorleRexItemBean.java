package com.sydetro.customer.model;

import android.os.Parcel;
import android.os.Parcelable;

import me.yokeyword.indexablerv.IndexableEntity;

/**
 * One partner of the customer list (/app/partner/query-list): the list indexes it by name, the
 * shop level filter keeps the items of one level, and a pick hands it on as
 * "checked_customer_data".
 */
public class DorleRexItemBean implements Parcelable, IndexableEntity {
    public String partnerCode;
    public String partnerName;
    public String shopCode;
    public int shopLevel;
    /** Marks the customer picked before, in the search results. */
    public boolean isChecked;

    public DorleRexItemBean() {
    }

    protected DorleRexItemBean(Parcel in) {
        partnerCode = in.readString();
        partnerName = in.readString();
        shopCode = in.readString();
        shopLevel = in.readInt();
    }

    public String getFieldIndexBy() {
        return partnerName;
    }

    public void setFieldIndexBy(String indexField) {
    }

    public void setFieldPinyinIndexBy(String pinyin) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(partnerCode);
        dest.writeString(partnerName);
        dest.writeString(shopCode);
        dest.writeInt(shopLevel);
    }

    public static final Creator<DorleRexItemBean> CREATOR = new Creator<DorleRexItemBean>() {
        @Override
        public DorleRexItemBean createFromParcel(Parcel source) {
            return new DorleRexItemBean(source);
        }

        @Override
        public DorleRexItemBean[] newArray(int size) {
            return new DorleRexItemBean[size];
        }
    };
}
