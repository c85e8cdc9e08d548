/*
 * Holds a page of apply records: a count string, a next int, a recent list and a main list, both
 * lists of ListBean. writeToParcel flattens these in that order, and the Parcel constructor reads
 * them back in the same order using ListBean.CREATOR for both lists. ListBean carries six strings
 * for one record, including its state code.
 */
package com.zenvarix.customer.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CustomerApplyBean implements Parcelable {
    public String count;
    public int next;
    public List<ListBean> recent_list;
    public List<ListBean> list;

    /**
     * One apply record. Its state codes are the strings "0" to "3", so is_apply holds a String,
     * and checks against these constants need String.equals rather than ==.
     */
    public static class ListBean implements Parcelable {
        /**
         * 撤销
         */
        public static final String APPLY_STATE_CANCEL = "0";
        /**
         * 待审核
         */
        public static final String APPLY_STATE_TOVERIFY = "1";
        /**
         * 驳回
         */
        public static final String APPLY_STATE_REFUSE = "2";
        /**
         * 审批通过
         */
        public static final String APPLY_STATE_ACCEPTED = "3";
        public String apply_id;
        public String user_name;
        public String shop_name;
        public String contact_name;
        public String is_apply;//0:撤销 1:待审核  2:驳回  3:审批通过
        public String header;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The six strings are written in declaration order, and the ListBean Parcel
            // constructor reads them in that same order.
            dest.writeString(this.apply_id);
            dest.writeString(this.user_name);
            dest.writeString(this.shop_name);
            dest.writeString(this.contact_name);
            dest.writeString(this.is_apply);
            dest.writeString(this.header);
        }

        public ListBean() {
        }

        protected ListBean(Parcel in) {
            this.apply_id = in.readString();
            this.user_name = in.readString();
            this.shop_name = in.readString();
            this.contact_name = in.readString();
            this.is_apply = in.readString();
            this.header = in.readString();
        }

        /**
         * Besides the outer constructor's createTypedArrayList, this CREATOR is also what
         * readParcelable finds when CustomerApplyEntity reads its data field.
         */
        public static final Parcelable.Creator<ListBean> CREATOR = new Parcelable.Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel source) {
                return new ListBean(source);
            }

            @Override
            public ListBean[] newArray(int size) {
                return new ListBean[size];
            }
        };
    }

    public CustomerApplyBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.count);
        // next is a primitive written with writeInt, so an unset value arrives as 0.
        dest.writeInt(this.next);
        dest.writeTypedList(this.recent_list);
        dest.writeTypedList(this.list);
    }

    protected CustomerApplyBean(Parcel in) {
        this.count = in.readString();
        this.next = in.readInt();
        // recent_list must be read before list because writeToParcel wrote it first. Both lists
        // have the same element type, so swapping these two reads would not fail; it would
        // silently exchange the lists.
        this.recent_list = in.createTypedArrayList(ListBean.CREATOR);
        this.list = in.createTypedArrayList(ListBean.CREATOR);
    }

    public static final Parcelable.Creator<CustomerApplyBean> CREATOR = new Parcelable.Creator<CustomerApplyBean>() {
        @Override
        public CustomerApplyBean createFromParcel(Parcel source) {
            return new CustomerApplyBean(source);
        }

        @Override
        public CustomerApplyBean[] newArray(int size) {
            return new CustomerApplyBean[size];
        }
    };
}
