/*
 * Wraps an enterprise customer as a row for a multi-type list: getItemType, from the
 * MultiItemEntity interface, marks the row as header or content, and itemStatus carries an
 * approval status code. Rows are built either from customer info with a given or implied type, or
 * from a type and a status with no info. It parcels itemType, itemStatus and then the nested info,
 * in that order.
 */
package com.zenvarix.app.workreport.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

//企业提交申请后，根据后台审核状态的不同增加一项相应状态的item
public class EnterpriseCustomerItem implements MultiItemEntity, Parcelable {
    /**
     * Status codes for itemStatus; they share the values 0 and 1 with the item-type constants
     * below, so the two sets must not be mixed.
     */
    public static final int WAITING_FOR_AUTH = 0;
    public static final int SUCCESSED_AUTH = 1;
    public static final int FAILED_AUTH = 2;

    public static final int ITEM_TYPE_HEADER = 0;
    public static final int  ITEM_TYPE_CONTENT = 1;

    private int itemType;
    private EnterpriseCustomerInfo enterpriseCustomerInfo;
    private int itemStatus;

    public EnterpriseCustomerItem() {
    }

    /**
     * Leaves itemStatus at its default 0, which equals WAITING_FOR_AUTH.
     */
    public EnterpriseCustomerItem(int itemType, EnterpriseCustomerInfo enterpriseCustomerInfo) {
        this.itemType = itemType;
        this.enterpriseCustomerInfo = enterpriseCustomerInfo;
    }

    /**
     * Leaves enterpriseCustomerInfo null; writeParcelable and readParcelable carry that null
     * through a parcel.
     */
    public EnterpriseCustomerItem(int itemType, int itemStatus) {
        this.itemType = itemType;
        this.itemStatus = itemStatus;
    }

    /**
     * Shortcut that always makes a content row.
     */
    public EnterpriseCustomerItem(EnterpriseCustomerInfo enterpriseCustomerInfo) {
        this.itemType = ITEM_TYPE_CONTENT;
        this.enterpriseCustomerInfo = enterpriseCustomerInfo;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public EnterpriseCustomerInfo getEnterpriseCustomerInfo() {
        return enterpriseCustomerInfo;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setEnterpriseCustomerInfo(EnterpriseCustomerInfo enterpriseCustomerInfo) {
        this.enterpriseCustomerInfo = enterpriseCustomerInfo;
    }

    public int getItemStatus() {
        return itemStatus;
    }

    public void setItemStatus(int itemStatus) {
        this.itemStatus = itemStatus;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.itemType);
        dest.writeInt(this.itemStatus);
        dest.writeParcelable(this.enterpriseCustomerInfo,flags);
    }

    protected EnterpriseCustomerItem(Parcel in) {
        this.itemType = in.readInt();
        this.itemStatus = in.readInt();
        this.enterpriseCustomerInfo = in.readParcelable(EnterpriseCustomerInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<EnterpriseCustomerItem> CREATOR = new Parcelable.Creator<EnterpriseCustomerItem>() {
        @Override
        public EnterpriseCustomerItem createFromParcel(Parcel source) {
            return new EnterpriseCustomerItem(source);
        }

        @Override
        public EnterpriseCustomerItem[] newArray(int size) {
            return new EnterpriseCustomerItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
